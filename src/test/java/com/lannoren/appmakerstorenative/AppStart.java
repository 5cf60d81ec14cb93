package com.lannoren.appmakerstorenative;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README), not a test: launches the app's launcher activity under Robolectric against
 * the API stand-in, started here on the data file of -Ddata. It prints the texts that the screen
 * shows and writes a screenshot to target/start.png. With -Dopen="gadget title" it then taps that
 * gadget and does the same for its first screen (target/start-open.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Rule
    public StandInServerRule standIn = new StandInServerRule(System.getProperty("data", "stubs/api-data.json"));

    @Test
    public void start() throws IOException {
        MainActivity main = StandInServerRule.startMain();
        ListView gadgets = (ListView) main.findViewById(R.id.gadgets);
        show(main, "start");

        String open = System.getProperty("open");
        for (int i = 0; open != null && i < gadgets.getCount(); i++) {
            Cursor gadget = (Cursor) gadgets.getItemAtPosition(i);
            if (open.equals(gadget.getString(gadget.getColumnIndexOrThrow("title")))) {
                gadgets.performItemClick(null, i, gadgets.getItemIdAtPosition(i));
                Intent started = Shadows.shadowOf(main).getNextStartedActivity();
                // a take-away gadget opens its own activity, an information gadget a screen of this one
                Activity shown = started == null ? main
                        : Robolectric.buildActivity(TakeAwayActivity.class, started).setup().get();
                settle();
                show(shown, "start-open");
            }
        }
    }

    private static void settle() {
        long end = System.currentTimeMillis() + 3000;
        StandInServerRule.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void show(Activity activity, String name) throws IOException {
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        System.out.println("== " + activity.getTitle());
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot: " + file + ")");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
