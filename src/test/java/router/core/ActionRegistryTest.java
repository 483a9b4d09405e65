/*
 * Checks that ActionRegistry finds no action named greet, and that newCall throws a
 * RuntimeException whose message is the name followed by " not found !", both for a plain name and
 * for one with a slash.
 */
package router.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionRegistryTest {

    @Test
    public void unknownNamesFailWithTheirName() {
        ActionRegistry registry = ActionRegistry.getInstance();
        assertNull(registry.findAction("greet"));
        for (String name : new String[]{"greet", "nomodule/greet"}) {
            try {
                registry.newCall(name);
                // Reaching this line means newCall returned, and the test fails with the name.
                throw new AssertionError(name);
            } catch (RuntimeException e) {
                assertEquals(name + " not found !", e.getMessage());
            }
        }
    }
}
