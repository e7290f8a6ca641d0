/*
 * Reads every file under src/main/res/layout and src/main/java as text, and uses regular
 * expressions to work out which view ids each layout's code taps or paints. Names in a source go
 * to every layout that source names by R.layout or by binding class; views a class finds with
 * findViewById pass down to its subclasses' layouts; an included layout takes its includer's sets.
 * Each layout is then inflated into a fresh frame that fills the window, measured and laid out.
 * check walks the tree, recording failures and the views to tap, and tap then touches each of
 * them; every failure goes into one list behind a single assertion.
 */
package com.lanbera.cutedogbot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanbera.cutedogbot.widget.swipemenulib.SwipeMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each of the app's layouts, laid out in the app's 640×360 dp landscape window, shows every view its
 * file names with an id, as long as that view is visible: it has a size, and it lies inside the window
 * unless a scrolling parent (scroll view, list, pager, swipe menu) holds it. A visible view that the
 * code taps (named in a click or touch listener of the code) draws something: a picture, a background or
 * a text; and a touch at its centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.lorvinix.lib.App.class, qualifiers = "w640dp-h360dp-land-xhdpi")
public class LayoutsFitTest {

    /** -Dlayouts.shots=<dir> also draws each layout there, to look at. */
    private static final String SHOTS = System.getProperty("layouts.shots");

    /**
     * Only ids the file itself declares with @+id count, so a view that merely refers to an
     * existing id is not checked here.
     */
    private static final Pattern ID = Pattern.compile("android:id=\"@\\+id/(\\w+)\"");

    /** The views the code listens to, by their binding name (camel case of the id) or R.id name. */
    private static final Pattern TAPPED = Pattern.compile(
            "(\\w+)\\)?\\s*(?:\\?|!!)?\\s*\\.\\s*setOn(?:Click|Touch|LongClick)Listener");

    /**
     * Matches every R.layout reference and every word ending in Binding; matches that are not one
     * of the app's layouts are dropped later.
     */
    private static final Pattern USES = Pattern.compile("R\\.layout\\.\\w+|\\w+Binding\\b");

    /**
     * Captures the variable and the R.id name in assignments such as "close =
     * view.findViewById<ImageView>(R.id.close_btn)", which give "close" and "close_btn".
     */
    private static final Pattern FOUND = Pattern.compile(
            "(\\w+)\\s*=\\s*(?:[\\w?!]+\\.)?findViewById(?:<[^>]*>)?\\(\\s*R\\.id\\.(\\w+)\\s*\\)");

    /**
     * Captures the name of each layout that a layout includes.
     */
    private static final Pattern INCLUDE = Pattern.compile("<include[^>]*layout=\"@layout/(\\w+)\"");

    /** The views the code gives a picture, background or text to. */
    private static final Pattern PAINTED = Pattern.compile("(\\w+)\\)?\\s*(?:\\?|!!)?\\s*\\.\\s*"
            + "(?:setImage\\w*|setBackground\\w*|setText|text\\s*=|background\\s*=)|into\\(\\s*(?:[\\w?!]+\\.)*(\\w+)\\s*\\)");

    @Test
    public void everyLayoutShowsItsViewsInTheWindow() throws Exception {
        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class);
        activity.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        Context context = activity.setup().get();
        // These are pixels: at xhdpi's density of 2, the 640×360 dp window is 1280×720 px.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory, so the test must run from the module's
        // folder.
        File[] files = new File("src/main/res/layout").listFiles();
        assertTrue("no layouts found", files != null && files.length > 0);
        // what the code does with a layout's views, read from the sources that name the layout or its binding
        Map<String, String> layouts = new HashMap<>();
        for (File file : files) {
            String layout = file.getName().replace(".xml", "");
            String binding = camel(layout);
            // Each layout is filed under both names the code can use for it; "activity_main" gives
            // "ActivityMainBinding" and "R.layout.activity_main".
            layouts.put(Character.toUpperCase(binding.charAt(0)) + binding.substring(1) + "Binding", layout);
            layouts.put("R.layout." + layout, layout);
        }
        Map<String, Set<String>> tapped = new HashMap<>();
        Map<String, Set<String>> painted = new HashMap<>();
        // views a base class finds by R.id and taps or paints, by class; each class's super class and layouts
        Map<String, Set<String>> foundTapped = new HashMap<>();
        Map<String, Set<String>> foundPainted = new HashMap<>();
        Map<String, String> superClass = new HashMap<>();
        Map<String, Set<String>> classLayouts = new HashMap<>();
        try (Stream<java.nio.file.Path> sources = Files.walk(new File("src/main/java").toPath())) {
            for (java.nio.file.Path source : (Iterable<java.nio.file.Path>) sources.filter(Files::isRegularFile)::iterator) {
                String code = new String(Files.readAllBytes(source));
                // The type is the file name up to its first dot, so "MainActivity.kt" gives
                // "MainActivity"; this holds only when a file is named after its class.
                String type = source.getFileName().toString().replaceAll("\\..*", "");
                Set<String> named = new HashSet<>();
                for (Matcher layout = USES.matcher(code); layout.find(); ) {
                    if (layouts.containsKey(layout.group())) {
                        named.add(layouts.get(layout.group()));
                    }
                }
                Set<String> tappedHere = new HashSet<>();
                Set<String> paintedHere = new HashSet<>();
                for (Matcher name = TAPPED.matcher(code); name.find(); ) {
                    tappedHere.add(name.group(1));
                }
                for (Matcher paint = PAINTED.matcher(code); paint.find(); ) {
                    // The second alternative catches image loaders' into(...) calls, keeping only
                    // the last segment, so "into(binding.ivCover)" gives "ivCover".
                    paintedHere.add(paint.group(1) != null ? paint.group(1) : paint.group(2));
                }
                // Ties a tapped or painted variable back to the R.id name it was found by, per
                // class, so that a base class's views can reach the layouts of its subclasses.
                for (Matcher found = FOUND.matcher(code); found.find(); ) {
                    if (tappedHere.contains(found.group(1))) {
                        foundTapped.computeIfAbsent(type, k -> new HashSet<>()).add(found.group(2));
                    }
                    if (paintedHere.contains(found.group(1))) {
                        foundPainted.computeIfAbsent(type, k -> new HashSet<>()).add(found.group(2));
                    }
                }
                // Matches "class Type", optional generics nested up to three deep and a
                // constructor's parentheses, then ":" or "extends", taking the first word after it
                // as the superclass; implemented interfaces and anything after the first name are
                // ignored.
                Matcher extended = Pattern.compile("class\\s+" + type + "\\s*(?:<(?:[^<>]|<(?:[^<>]|<[^<>]*>)*>)*>)?"
                        + "[^{:(]*(?:\\((?:[^()]|\\([^()]*\\))*\\))?\\s*(?::|extends)\\s*(\\w+)").matcher(code);
                if (extended.find()) {
                    superClass.put(type, extended.group(1));
                }
                classLayouts.put(type, named);
                for (String at : named) {
                    // Every layout a source names gets all of that source's tapped and painted
                    // names, not only those used near its reference.
                    tapped.computeIfAbsent(at, k -> new HashSet<>()).addAll(tappedHere);
                    painted.computeIfAbsent(at, k -> new HashSet<>()).addAll(paintedHere);
                }
            }
        }
        for (Map.Entry<String, Set<String>> type : classLayouts.entrySet()) {
            // Climbs from each class through its recorded superclasses until one has no entry,
            // such as a framework class outside src/main/java.
            for (String at = type.getKey(); at != null; at = superClass.get(at)) {
                for (String layout : type.getValue()) {
                    tapped.computeIfAbsent(layout, k -> new HashSet<>()).addAll(foundTapped.getOrDefault(at, Set.of()));
                    painted.computeIfAbsent(layout, k -> new HashSet<>()).addAll(foundPainted.getOrDefault(at, Set.of()));
                }
            }
        }
        // an included layout's views are reached through the layout that includes it
        for (File file : files) {
            // Copies only one level per include, using the includer's sets as gathered so far.
            Matcher include = INCLUDE.matcher(new String(Files.readAllBytes(file.toPath())));
            while (include.find()) {
                String layout = file.getName().replace(".xml", "");
                tapped.computeIfAbsent(include.group(1), k -> new HashSet<>())
                        .addAll(tapped.getOrDefault(layout, new HashSet<>()));
                painted.computeIfAbsent(include.group(1), k -> new HashSet<>())
                        .addAll(painted.getOrDefault(layout, new HashSet<>()));
            }
        }
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String layout = file.getName().replace(".xml", "");
            Set<String> ids = new HashSet<>();
            Matcher id = ID.matcher(new String(Files.readAllBytes(file.toPath())));
            while (id.find()) {
                ids.add(id.group(1));
            }
            FrameLayout window = new FrameLayout(context);
            // A fresh frame becomes the content for each layout, so the previous layout no longer
            // affects layout or touches.
            activity.get().setContentView(window);
            try {
                int layoutId = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
                // The window is passed as parent so the root's layout params are read, then the
                // root is added to it.
                window.addView(inflater.inflate(layoutId, window, false));
                window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                window.layout(0, 0, width, height);
            } catch (Throwable e) {
                failures.add(layout + ": " + e);
                continue;
            }
            List<View> taps = new ArrayList<>();
            check(window, window, ids, tapped.getOrDefault(layout, Set.of()), painted.getOrDefault(layout, Set.of()), taps, width, height, layout, failures);
            // Taps run only after the whole tree is checked; tap replaces each view's click
            // listener.
            for (View view : taps) {
                tap(window, view, layout, failures);
            }
            if (SHOTS != null) {
                Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                window.draw(new Canvas(shot));
                new File(SHOTS).mkdirs();
                try (FileOutputStream out = new FileOutputStream(new File(SHOTS, layout + ".png"))) {
                    shot.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
        assertTrue(failures.size() + " views don't show:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** Robolectric's WebView measures nothing: it shows if it takes all the room its parent gives it. */
    private static boolean fillsItsRoom(View view) {
        // A size of 0 is accepted too, since 0dp in a ConstraintLayout means match constraints.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return (params.width == ViewGroup.LayoutParams.MATCH_PARENT || params.width == 0)
                && (params.height == ViewGroup.LayoutParams.MATCH_PARENT || params.height == 0);
    }

    /**
     * The first part is kept as it is and later parts are capitalised, so "btn_back_home" gives
     * "btnBackHome", the binding field name; a leading underscore leaves the next part lowercase
     * as well.
     */
    private static String camel(String id) {
        StringBuilder name = new StringBuilder();
        for (String part : id.split("_")) {
            name.append(name.length() == 0 || part.isEmpty() ? part
                    : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return name.toString();
    }

    /** What a person sees of a view: its background, picture, text or button, or a child that shows one. */
    private static boolean drawsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.getBackground() != null) {
            return true;
        }
        // An ImageView shows only through its drawable, since its background has already been
        // checked.
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Compound drawables are returned left, top, right, bottom; any one of them makes the
            // text visible.
            for (android.graphics.drawable.Drawable icon : text.getCompoundDrawables()) {
                if (icon != null) {
                    return true;
                }
            }
            return text.getText().length() > 0
                    || view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (drawsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
            // a framework box shows only what it holds; other groups (lists, pagers, custom views) draw their own
            return !group.getClass().getName().startsWith("android") || group instanceof AbsListView;
        }
        // a custom view draws itself
        return view.getClass() != View.class;
    }

    /** A finger's touch at the view's centre, on the window: the view's click follows (or, for a field, its focus). */
    private static void tap(ViewGroup window, View view, String layout, List<String> failures) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        window.getLocationInWindow(origin);
        // The centre is measured from the window's own origin; for example, a view at 100,40 in a
        // window at 0,0, sized 80×60, is touched at 140,70.
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        boolean[] clicked = new boolean[1];
        // The listener replaces any the view had, so a click is recorded without running app code.
        view.setOnClickListener(v -> clicked[0] = true);
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        // View posts its click on ACTION_UP, so the main looper must run before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        if (!clicked[0] && !view.isFocused()) {
            failures.add(layout + "/" + view.getResources().getResourceEntryName(view.getId())
                    + " takes no touch at its centre " + (int) x + "," + (int) y);
        }
    }

    private static void check(ViewGroup window, View view, Set<String> ids, Set<String> tapped,
                              Set<String> painted, List<View> taps,
                              int width, int height, String layout, List<String> failures) {
        // An invisible or gone view ends the walk there, so none of its descendants is checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Resource ids lie above 0xffffff, while ids made at run time lie below it; constraint
        // helpers and guidelines are skipped because they are not meant to show.
        if (view.getId() > 0xffffff && !(view instanceof ConstraintHelper) && !(view instanceof Guideline)
                && ids.contains(view.getResources().getResourceEntryName(view.getId()))) {
            String entry = view.getResources().getResourceEntryName(view.getId());
            String name = layout + "/" + entry;
            int left = 0;
            int top = 0;
            boolean scrolled = false;
            // Adds each ancestor's offset up to the window, ignoring scroll positions, and marks
            // the view as scrolled once any ancestor is one of these scrolling containers.
            for (View at = view; at != window; at = (View) at.getParent()) {
                left += at.getLeft();
                top += at.getTop();
                ViewParent parent = at.getParent();
                scrolled |= parent instanceof ScrollView || parent instanceof NestedScrollView
                        || parent instanceof HorizontalScrollView || parent instanceof RecyclerView
                        || parent instanceof AbsListView || parent instanceof ViewPager
                        || parent instanceof SwipeMenuLayout;
            }
            // A view with no size fails first, so it is never tested for position or taps.
            if ((view.getWidth() <= 0 || view.getHeight() <= 0) && !(view instanceof WebView && fillsItsRoom(view))) {
                failures.add(name + " has no size: " + view.getWidth() + "x" + view.getHeight());
            } else if (!scrolled && (left < 0 || top < 0 || left + view.getWidth() > width
                    || top + view.getHeight() > height)) {
                // A view is outside when any edge passes the window; for example, left 1250 with
                // width 80 ends at 1330, beyond 1280.
                failures.add(name + " lies outside the window at " + left + "," + top + " "
                        + view.getWidth() + "x" + view.getHeight());
            } else if (tapped.contains(camel(entry)) || tapped.contains(entry)) {
                // A view that draws nothing still passes if the code gives it a picture,
                // background or text.
                if (!drawsSomething(view) && !painted.contains(camel(entry)) && !painted.contains(entry)) {
                    failures.add(name + " is tapped but draws nothing");
                } else if (!scrolled && view.isEnabled() && !(view instanceof ViewGroup && drawsSomething(view)
                        && ((ViewGroup) view).getChildCount() > 0)) {
                    // Scrolled or disabled views are not touched, nor a group that draws and has
                    // children, since a child may take the touch first.
                    taps.add(view);
                }
            }
        }
        // A WebView's own children are not part of the layout file and are not walked.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(window, group.getChildAt(i), ids, tapped, painted, taps, width, height, layout, failures);
            }
        }
    }
}
