package com.selneno.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void rangeStartingAtTwoDigitsTakesItsFirstDigit() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new NumberRangeFilter(10, 60)});
        field.getText().append("7"); // no number from 70 on fits
        field.getText().append("1");
        field.getText().append("2");
        assertEquals("12", field.getText().toString());
    }

    @Test
    public void suffixIsDrawnAfterPrefixAndText() {
        ExtendedEditText field = new ExtendedEditText(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        field.setPrefix("Rs. ");
        field.setSuffix(" min");
        field.setText("12");
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        field.measure(spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        field.layout(0, 0, 400, field.getMeasuredHeight());
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
        field.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        ShadowCanvas.TextHistoryEvent suffix = shadow.getDrawnTextEvent(shadow.getTextHistoryCount() - 1);
        assertEquals(" min", suffix.text);
        assertEquals(field.getPaddingLeft() + field.prefix.getIntrinsicWidth() + field.getCompoundDrawablePadding()
                + (int) field.textPaint.measureText("12"), suffix.x, 0);
    }
}
