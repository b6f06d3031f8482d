/*
 * Drives the video details screen under Robolectric. Each test starts it through start(), which
 * launches it with the video URL and page name extras, then pokes its views and reads back what it
 * did. The tests cover the toolbar title and video source, the loader hiding once the player is
 * ready, both banners showing, share buttons sending a PNG or a chooser, back and up finishing the
 * screen, and the web client loading links in place.
 */
package com.valvalor.gymnastiquevideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Starts the screen as the host does: from the manifest, with the two extras. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {
    private static final String VIDEO = "https://media.example/videos/salto.mp4";

    private static VideoDetailsActivity start() {
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName(
                "com.valvalor.gymnastiquevideos", VideoDetailsActivity.class.getName())
                .putExtra("videourl", VIDEO).putExtra("pagename", "Salto");
        // setup() runs create, start, resume and visible, so the views and listeners are in place
        // before any test reads them.
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheVideoAndHidesTheLoaderOncePrepared() {
        VideoDetailsActivity activity = start();
        assertEquals("Salto", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        VideoView video = activity.findViewById(R.id.videourl);
        assertEquals(VIDEO, shadowOf(video).getVideoURIString());
        View loader = activity.findViewById(R.id.loadgrp);
        assertEquals(View.VISIBLE, loader.getVisibility());
        // Calling the registered prepared listener by hand acts as the player finishing its load;
        // a null player is enough for this listener.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void showsBothBanners() {
        VideoDetailsActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adgrp).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adgrp2).getVisibility());
    }

    @Test
    public void shareButtonsSendTheScreenshotToTheirAppsOrToastWhenMissing() {
        VideoDetailsActivity activity = start();
        int[] buttons = {R.id.imgShareWhatsAppBootom, R.id.imgShareFacebookBootom,
                R.id.imgShareMessangerBootom, R.id.imgShareInstagramBootom};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.facebook.orca",
                "com.instagram.android"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity pops the oldest recorded intent, so each click is checked
            // against its own send intent and the queue is empty before the chooser click.
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[i], sent.getPackage());
            assertEquals("image/png", sent.getType());
        }

        activity.findViewById(R.id.imgShareMoreBootom).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Sticker", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
        // The read grant lets the receiving app open the content URI, which it could not read
        // without it.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("Gymnastique Videos", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                " http://play.google.com/store/apps/details?id=com.valvalor.gymnastiquevideos"));
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("ibagymnastiquevideos.provider", stream.getAuthority());
        // The URI's last segment names the file in the app's external pictures folder, so this
        // finds the PNG the click wrote and checks it is not empty.
        File png = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                stream.getLastPathSegment());
        assertTrue(png.getName().endsWith(".png") && png.length() > 0);

        // FileProvider caches its roots per sandbox, so the not-installed case shares this screen.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checks on, starting an intent that no installed activity resolves fails as
        // on a device without that app, so this click ends in the not-installed toast.
        activity.findViewById(R.id.imgShareFacebookBootom).performClick();
        assertEquals("Facebook have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndTheUpArrowLeaveThroughTheAd() {
        VideoDetailsActivity activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A fresh screen is needed because the first one is already finishing.
        activity = start();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webClientKeepsLinksInTheSameView() {
        VideoDetailsActivity activity = start();
        WebView web = new WebView(activity);
        // myWebClient is an inner class, so it is built on the activity; true means the client
        // took the link over and loaded it in the given view.
        assertTrue(activity.new myWebClient().shouldOverrideUrlLoading(web, "https://example.org/a"));
        assertEquals("https://example.org/a", shadowOf(web).getLastLoadedUrl());
    }
}
