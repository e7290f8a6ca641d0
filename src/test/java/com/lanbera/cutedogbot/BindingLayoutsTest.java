/*
 * Inflates, inside a started Robolectric activity, each layout whose R.layout id the app's
 * generated DataBinderMapper also returns for that layout's tag, and collects every failure
 * instead of stopping at the first one. A layout fails when the binding's class name differs from
 * the one built from its file name, when a public final view field of the generated binding is
 * null, or when inflating it or running its pending bindings throws.
 */
package com.lanbera.cutedogbot;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout the app's binding mapper knows is inflated through DataBindingUtil; it must come
 * back as its own *BindingImpl with every view field of the binding set. Skipped while the
 * mappers are still left out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.lorvinix.lib.App.class)
public class BindingLayoutsTest {

    /**
     * Capitalises each underscore-separated part and appends BindingImpl, so "item_game_row"
     * becomes "ItemGameRowBindingImpl"; empty parts from doubled or edge underscores add nothing.
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("BindingImpl").toString();
    }

    private static DataBinderMapper appMapper() {
        return new com.lanbera.cutedogbot.DataBinderMapperImpl();
    }

    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        // an activity, as the screens inflate them (the camera view needs one)
        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that Material Components widgets in the layouts find
        // the theme attributes they need when inflated.
        activity.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        Context context = activity.setup().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        DataBinderMapper mapper = appMapper();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Field layoutField : R.layout.class.getFields()) {
            String layout = layoutField.getName();
            int layoutId = layoutField.getInt(null);
            // The mapper returns 0 for a tag it does not know, so layouts without data binding are
            // skipped and not counted.
            if (mapper.getLayoutId("layout/" + layout + "_0") != layoutId) {
                continue;
            }
            checked++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                if (binding == null || !binding.getClass().getSimpleName().equals(bindingName(layout))) {
                    failures.add(layout + ": got " + binding);
                    continue;
                }
                // The view fields are declared on the generated abstract binding that the Impl
                // class extends, which is why the superclass is read.
                for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isPublic(mod) && Modifier.isFinal(mod) && !Modifier.isStatic(mod)
                            && field.get(binding) == null) {
                        failures.add(layout + ": " + field.getName() + " is null");
                    }
                }
                // Runs the binding expressions with every variable unset, so a layout whose
                // expressions throw on null data also fails here.
                binding.executePendingBindings();
            } catch (Throwable e) {
                failures.add(layout + ": " + e);
            }
        }
        // Keeps the test from passing when the mapper maps no layout at all.
        assertTrue("no mapped layout found", checked > 0);
        assertTrue(failures.size() + " of " + checked + " layouts failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }
}
