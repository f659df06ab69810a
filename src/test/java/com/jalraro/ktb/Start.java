/*
 * Runs the app once to show it rather than to check it. It starts the API replacement server,
 * points the API setting at it, resolves the launcher activity from the package manager, waits
 * until the catalogue list has rows, then runs two more seconds of looper time so images can
 * arrive. It prints the title, each catalogue name with its tagline and the side menu labels, and
 * draws the decor view into target/start.png.
 */
package com.jalraro.ktb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;


import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalraro.ktb.dao.Catalog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * Starts the app as its users do, in its host here: the API replacement server runs, the API
 * setting points at it, and HomeAct is launched through the launcher intent. Prints what the
 * screen shows and writes target/start.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(new File("stubs/server"));
        server.start();
        // The property is set after start because getBaseUrl gives the address the server is
        // listening on; the finally block clears it and stops the server even when a step throws.
        System.setProperty("ktb.api.base", server.getBaseUrl());
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity home = Robolectric.buildActivity(main, launch).setup().get();

            ListView list = ((PullToRefreshListView) home.findViewById(R.id.listKatalog)).getRefreshableView();
            // Any rows beyond the headers and footers mean the catalogue answer has arrived.
            AppTestBase.waitFor(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppTestBase.waitFor(() -> true);

            System.out.println("Title: " + ((TextView) home.findViewById(R.id.txtTitle)).getText());
            System.out.println("Catalogue:");
            // Only adapter items that are Catalog objects are printed, so header rows such as the
            // banners are skipped.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof Catalog) {
                    System.out.println("  " + ((Catalog) item).getName() + " - " + ((Catalog) item).getTagline());
                }
            }
            System.out.println("Side menu:");
            ViewGroup menu = (ViewGroup) home.findViewById(R.id.linMenu);
            for (int i = 0; i < menu.getChildCount(); i++) {
                System.out.println("  " + ((Button) menu.getChildAt(i)).getText());
            }

            View root = home.getWindow().getDecorView();
            // NATIVE graphics mode makes draw produce real pixels, and the bitmap takes the decor
            // view's laid-out size.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getPath());
        } finally {
            System.clearProperty("ktb.api.base");
            server.stop();
        }
    }
}
