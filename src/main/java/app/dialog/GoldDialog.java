/*
 * Offers a random gold reward of 10 to 99 in a dialog. The constructor picks the number and title.
 * onCreate inflates the layout, finds the views and wires the close icon, then calls initData to
 * fill them in. The doubling button closes this dialog and opens a DoubleGoldDialog with the same
 * number. Subclasses override onCreate after calling super, so they see fields that are already
 * filled.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.appcompat.app.AppCompatDialog;

import com.panda.drink.R;

import java.util.Random;

public class GoldDialog extends AppCompatDialog {

    public String titleString;
    public AppCompatTextView messageText;
    public AppCompatButton doubleButton;
    public AppCompatTextView titleText;
    public int randomValue;

    public GoldDialog(Context context) {
        super(context, 0);
        // nextInt(90) yields 0 to 89, so adding 10 gives a two-digit value from 10 to 99.
        this.randomValue = new Random().nextInt(90) + 10;
        this.titleString = context.getString(R.string.drink_record_dialog_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // A transparent window background means only the inflated layout is drawn, with no default
        // dialog frame behind it.
        if (null != window) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_gold);
        titleText = findViewById(R.id.text_dialog_title);
        doubleButton = findViewById(R.id.bt_dialog_gold_double);
        messageText = findViewById(R.id.text_dialog_message);
        AppCompatImageView closeImage = findViewById(R.id.image_dialog_close);
        if (closeImage != null) {
            closeImage.setOnClickListener(v -> dismiss());
        }
        // Must run after the findViewById calls, because initData dereferences the view fields
        // without null checks.
        initData();
    }

    private void initData() {
        titleText.setText(titleString);
        messageText.setText(String.valueOf(randomValue));
        doubleButton.setOnClickListener(v -> {
            // This dialog is dismissed before the doubled one is shown, so only one reward dialog
            // stays on screen.
            this.dismiss();
            new DoubleGoldDialog(getContext(), randomValue).show();
        });
    }
}
