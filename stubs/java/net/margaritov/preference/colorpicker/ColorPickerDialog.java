// Stand-in for margaritov's ColorPickerDialog (android-colorpickerpreference, not served): a plain dialog with a preview swatch and red / green / blue (and, when shown, alpha) sliders.
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerDialog extends Dialog {

    private final View preview;
    private final SeekBar red;
    private final SeekBar green;
    private final SeekBar blue;
    private final SeekBar alpha;
    private boolean alphaVisible;
    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        preview = new View(context);
        // One swatch shows the current slider colour; the library's dialog instead shows old and
        // new colour panels side by side, and there a click on the new panel confirms, where this
        // stub adds a separate OK button.
        layout.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3 * padding));
        red = addSlider(layout, "R", Color.red(initialColor));
        green = addSlider(layout, "G", Color.green(initialColor));
        blue = addSlider(layout, "B", Color.blue(initialColor));
        alpha = addSlider(layout, "A", Color.alpha(initialColor));
        setAlphaSliderVisible(false);

        Button ok = new Button(context);
        ok.setText("OK");
        // The listener is read at click time: the callers set it after show().
        ok.setOnClickListener(v -> {
            if (listener != null) {
                listener.onColorChanged(getColor());
            }
            dismiss();
        });
        layout.addView(ok);
        setContentView(layout);
    }

    // Without the alpha slider the colour is opaque.
    public void setAlphaSliderVisible(boolean visible) {
        alphaVisible = visible;
        ((View) alpha.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
        updatePreview();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Private in this stub, while the library's dialog has a public getColor(); here it packs the
     * slider values, so sliders 10, 20, 30 with alpha hidden give 0xFF0A141E.
     */
    private int getColor() {
        return Color.argb(alphaVisible ? alpha.getProgress() : 255, red.getProgress(), green.getProgress(), blue.getProgress());
    }

    private void updatePreview() {
        preview.setBackgroundColor(getColor());
    }

    private SeekBar addSlider(LinearLayout layout, String label, int value) {
        LinearLayout row = new LinearLayout(getContext());
        TextView name = new TextView(getContext());
        name.setText(label);
        row.addView(name);
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(255);
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        row.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(row);
        return seekBar;
    }

    public interface OnColorChangedListener {

        void onColorChanged(int color);
    }
}
