/*
 * Checks that BlankFilter rejects an insertion holding a space whole rather than stripping it.
 * "san li" adds nothing, "si" is kept, leaving "zhangsi".
 */
package net.renvonia.haoyixue.ecp.android.helper.edittext;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login fields drop any typed or pasted text that holds a blank. */
@RunWith(RobolectricTestRunner.class)
public class BlankFilterTest {

    @Test
    public void insertionWithBlankIsDroppedWhole() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new BlankFilter()});
        field.setText("zhang");
        field.append("san li");
        field.append("si");
        assertEquals("zhangsi", field.getText().toString());
    }
}
