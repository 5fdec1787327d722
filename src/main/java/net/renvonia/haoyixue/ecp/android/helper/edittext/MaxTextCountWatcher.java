/*
 * Watches an EditText, cuts its text to maxLength and shows how many characters are still left in
 * a TextView.
 */
package net.renvonia.haoyixue.ecp.android.helper.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 文本最大数量限制
 * 描述：最大文本数量
 */
public class MaxTextCountWatcher implements TextWatcher {

    private int maxLength;
    private EditText editText;
    private TextView textView;

    /**
     * 构造函数
     * @param editText 要输入的文本
     * @param textView 显示剩余可以数量
     * @param maxLength 最大数量
     */
    public MaxTextCountWatcher(EditText editText, TextView textView, int maxLength) {
        this.editText = editText;
        this.textView = textView;
        this.maxLength = maxLength;
        // Before any edit the full maxLength is shown as remaining.
        textView.setText("" + maxLength);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int length = charSequence.length();
        CharSequence cs = charSequence;
        // Example: with maxLength 10 and 12 characters, the first 10 are kept and the cursor is
        // moved to the end. The setText call re-enters this method, which then sees 10 and leaves
        // the text alone.
        if (length > maxLength) {
            cs = charSequence.toString().subSequence(0, maxLength);
            editText.setText(cs);
            editText.setSelection(cs.length());
        }
        // Remaining is maxLength minus the kept length, e.g. 10 - 3 = 7.
        textView.setText("" + (maxLength - cs.length()));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
