/*
 * Watches an EditText, cuts its text to maxLength and keeps a counter TextView up to date. A
 * maxLength of 0 turns off the limit, and the counter then shows a plain count like "12字" instead
 * of "12/50".
 */
package net.renvonia.haoyixue.ecp.android.helper.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 限制编辑文本最大个数
 */
public class LimitMaxTextLengthWatcher implements TextWatcher {

    private int maxLength;
    private EditText editText;
    private TextView textView;

    public LimitMaxTextLengthWatcher(EditText editText, TextView textView, int maxLength) {
        this.editText = editText;
        this.textView = textView;
        this.maxLength = maxLength;
        // The counter starts at zero in whichever format the limit selects.
        textView.setText(maxLength == 0 ? "0字" : "0/" + maxLength);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int length = charSequence.length();
        if (maxLength != 0) {
            CharSequence cs = charSequence;
            // Example: with maxLength 5, pasting to 7 characters keeps the first 5, moves the
            // cursor to the end and shows "5/5". The setText call fires this watcher again, and
            // that second pass sees length 5 and does not truncate.
            if (length > maxLength) {
                cs = charSequence.toString().subSequence(0, maxLength);
                editText.setText(cs);
                editText.setSelection(cs.length());
            }
            textView.setText(cs.length() + "/" + maxLength);
        } else {
            textView.setText(charSequence.length() + "字");
            // In unlimited mode the cursor is placed right after the changed text, so edits
            // made mid-text keep their position.
            editText.setSelection(start + count);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
