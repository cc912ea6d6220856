/*
 * Shows a gold reward at twice a given amount, reusing the parent dialog's layout and then
 * replacing its title, number and doubling button.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.panda.drink.R;

public class DoubleGoldDialog extends GoldDialog {

    public int doubledValue;

    public DoubleGoldDialog(Context context, int randomValue) {
        super(context);
        this.doubledValue = randomValue * 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText(R.string.gold_double_title);
        // Hiding the button keeps this dialog from being doubled again, even though the parent
        // still attaches its doubling listener.
        doubleButton.setVisibility(View.INVISIBLE);
        messageText.setText(String.valueOf(doubledValue));
    }
}
