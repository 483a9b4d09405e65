package router.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.channel.AppConstants;
import router.action.ActionHandler;
import router.call.ActionCallback;
import router.call.ActionContext;
import router.call.ParamsExecutor;

@RunWith(RobolectricTestRunner.class)
public class ActionRegistryTest {

    /** Greets by the "name" it is given, in each of the ways an action can answer. */
    static class Greeting implements ActionHandler {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T action(ActionContext context) {
            String greeting = "你好，" + context.getString("name");
            if (context.getSubscriber() != null) {
                context.getSubscriber().onSubscriber(greeting);
            }
            if (context.getExecutor() != null) {
                context.getExecutor().onExecute(greeting);
            }
            return (T) greeting;
        }
    }

    @Test
    public void modulesLoadedAtStartAnswerTheirActions() {
        ActionRegistry registry = ActionRegistry.getInstance();
        assertTrue(registry.providers.containsKey("common"));
        assertTrue(registry.providers.containsKey("cosapi"));
        assertEquals("cosapi", registry.providers.get("cosapi").getModuleName());
        // The common module's onAppInit read the app's channel and version.
        assertEquals("1.0", AppConstants.versionName);
        assertTrue(AppConstants.channel.startsWith("app_android_"));
    }

    @Test
    public void aRegisteredActionRunsSyncAsyncAndForResult() {
        ActionRegistry registry = ActionRegistry.getInstance();
        registry.registerAction("test/greet", new Greeting());
        final List<Object> heard = new ArrayList<>();

        assertEquals("你好，王", registry.newCall("test/greet").putString("name", "王").<String>executeForResult());
        registry.newCall("test/greet").putString("name", "李").executeAsync(new ActionCallback<String>() {
            @Override
            public void onSubscriber(String s) {
                heard.add(s);
            }
        });
        registry.newCall("test/greet").putString("name", "张").executeWith(new ParamsExecutor<Void, String>() {
            @Override
            public Void onExecute(String s) {
                heard.add(s);
                return null;
            }
        });
        assertEquals(List.of("你好，李", "你好，张"), heard);
    }

    @Test
    public void unknownNamesFailWithTheirName() {
        ActionRegistry registry = ActionRegistry.getInstance();
        assertNull(registry.findAction("greet"));
        for (String name : new String[]{"greet", "nomodule/greet"}) {
            try {
                registry.newCall(name);
                throw new AssertionError(name);
            } catch (RuntimeException e) {
                assertEquals(name + " not found !", e.getMessage());
            }
        }
    }
}
