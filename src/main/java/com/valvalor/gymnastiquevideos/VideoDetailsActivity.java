/*
 * Plays a video whose address and title arrive as intent extras, and shows a loading animation
 * until playback is prepared. It also shows two banner ads and wires five share buttons. Each
 * share button screenshots one view group, writes it to a PNG in the app's external pictures
 * folder, turns that file into a content URI through FileProvider, and sends it with ACTION_SEND.
 * Four buttons send to a fixed target package; the fifth opens a chooser. Back and toolbar-up both
 * show an interstitial ad and close the activity once the ad is gone or could not be shown.
 */
package com.valvalor.gymnastiquevideos;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoDetailsActivity extends AppCompatActivity {
    private AdView mAdView;
    private final int SPLASH_DISPLAY_LENGTH = 100;
    /**
     * Built when the activity instance is constructed, with the activity as its context. Only
     * onBackPressed uses it, to show the exit interstitial.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    private RewardedVideoAd mRewardedVideoAd;
    ImageView share,rate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videodetail);

        Intent intent=getIntent();
        // These extra keys must match the ones the launching activity puts in. The URL goes
        // straight into the VideoView and the page name becomes the toolbar title.
        final String videourl=intent.getStringExtra("videourl");
        final String pagename=intent.getStringExtra("pagename");

       // Final because the prepared listener below captures it and hides it later.
       final LinearLayout loadgrp=(LinearLayout)findViewById(R.id.loadgrp);
        LottieAnimationView animationView = (LottieAnimationView)findViewById(R.id.animation_view);
        animationView.setVisibility(View.VISIBLE);
        loadgrp.setVisibility(View.VISIBLE);

        // Every share button captures this group, not the whole screen.
        final LinearLayout imggrp=(LinearLayout)findViewById(R.id.imggrp);
        VideoView videoview = (VideoView)findViewById(R.id.videourl);
        MediaController mediaController = new MediaController(this);
        videoview.setMediaController(mediaController);
        videoview.setVideoURI(Uri.parse(videourl));
        // This only requests playback. The video starts once the media has been prepared in the
        // background, which is also when the listener below fires.
        videoview.start();
        Log.d("praditest","ok2=");
        // Hide the loading indicator once the video is ready to play
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.d("praditest","ok=");
                loadgrp.setVisibility(View.GONE);
            }
        });

        // The toolbar replaces the default action bar, so the title and colours must be set on it
        // before setSupportActionBar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(pagename);
        toolbar.setTitleTextColor(getResources().getColor(R.color.text_white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.m_color_primary_dark));
        setSupportActionBar(toolbar);
        // Guarded because getSupportActionBar can return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Tapping this custom indicator reaches onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.backbd);
        }

        ImageView imgShare_Vd = (ImageView) this.findViewById(R.id.imgShareMoreBootom);
        ImageView imgShareToWhatApp_Vd = (ImageView) this.findViewById(R.id.imgShareWhatsAppBootom);
        ImageView imgShareFacebook_Vd = (ImageView) this.findViewById(R.id.imgShareFacebookBootom);
        ImageView img_Share_Messanger_Vd = (ImageView) this.findViewById(R.id.imgShareMessangerBootom);
        ImageView img_Share_Instragram_Vd = (ImageView) this.findViewById(R.id.imgShareInstagramBootom);
        // Both ad containers are made visible before their banners are asked to show.
        RelativeLayout top_banner=(RelativeLayout)findViewById(R.id.adgrp);
        top_banner.setVisibility(View.VISIBLE);
        Banner startAppBanner1 = (Banner) findViewById(R.id.startAppBanner1);
        startAppBanner1.showBanner();
        RelativeLayout bottom_banner=(RelativeLayout)findViewById(R.id.adgrp2);
        bottom_banner.setVisibility(View.VISIBLE);
        Banner startAppBanner2 = (Banner) findViewById(R.id.startAppBanner2);
        startAppBanner2.showBanner();

        // The four single-app buttons run the same steps: capture imggrp, save it as a PNG, then
        // build an image/png send with the app name as subject, a store link as text, and the
        // image as stream. setPackage limits delivery to one app. If that app is missing,
        // startActivity throws ActivityNotFoundException and a toast is shown instead.
        imgShareToWhatApp_Vd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = getScreenShot(imggrp);
                final Intent intent2 = new Intent(Intent.ACTION_SEND);
                // If writing the file fails this is null, and the intent is still sent with a null
                // stream extra.
                final Uri bmpUri = getLocalBitmapUri(bitmap, VideoDetailsActivity.this);
                intent2.setType("image/png");
                String strShareMessage = "Share Via.Download free app \uD83D\uDC49\uD83C\uDFFD" + " http://play.google.com/store/apps/details?id=" + getPackageName();
                intent2.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent2.putExtra(Intent.EXTRA_TEXT, strShareMessage);
                // Lets the receiving app read the content URI from FileProvider for this one
                // intent. Without it, the target could not open the image.
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.putExtra(Intent.EXTRA_STREAM, bmpUri);
                // Only this target package differs from the other direct-share handlers.
                intent2.setPackage("com.whatsapp");
                try {
                    startActivity(intent2);

                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "No App Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same steps as the handler above; only the target package and the toast text differ.
        imgShareFacebook_Vd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bitmap bitmap = getScreenShot(imggrp);
                final Intent intent2 = new Intent(Intent.ACTION_SEND);
                final Uri bmpUri = getLocalBitmapUri(bitmap, VideoDetailsActivity.this);
                intent2.setType("image/png");
                String strShareMessage = "Share Via.Download free app \uD83D\uDC49\uD83C\uDFFD" + " http://play.google.com/store/apps/details?id=" + getPackageName();
                intent2.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent2.putExtra(Intent.EXTRA_TEXT, strShareMessage);
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.putExtra(Intent.EXTRA_STREAM, bmpUri);

                intent2.setPackage("com.facebook.katana");
                try {
                    startActivity(intent2);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Facebook have not been installed.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same steps again, with a different target package and toast text.
        img_Share_Messanger_Vd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = getScreenShot(imggrp);
                final Intent intent2 = new Intent(Intent.ACTION_SEND);
                final Uri bmpUri = getLocalBitmapUri(bitmap, VideoDetailsActivity.this);
                intent2.setType("image/png");
                String strShareMessage = "Share Via.Download free app \uD83D\uDC49\uD83C\uDFFD" + " http://play.google.com/store/apps/details?id=" + getPackageName();
                intent2.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent2.putExtra(Intent.EXTRA_TEXT, strShareMessage);
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.putExtra(Intent.EXTRA_STREAM, bmpUri);
                intent2.setPackage("com.facebook.orca");
                try {
                    startActivity(intent2);

                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Messanger have not been installed.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same steps again, with a different target package and toast text.
        img_Share_Instragram_Vd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = getScreenShot(imggrp);
                final Intent intent2 = new Intent(Intent.ACTION_SEND);
                final Uri bmpUri = getLocalBitmapUri(bitmap, VideoDetailsActivity.this);
                intent2.setType("image/png");
                String strShareMessage = "Share Via.Download free app \uD83D\uDC49\uD83C\uDFFD" + " http://play.google.com/store/apps/details?id=" + getPackageName();
                intent2.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent2.putExtra(Intent.EXTRA_TEXT, strShareMessage);
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.putExtra(Intent.EXTRA_STREAM, bmpUri);
                intent2.setPackage("com.instagram.android");
                try {
                    startActivity(intent2);

                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "instagram have not been installed.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        // Sets no target package. Instead the intent is wrapped in a chooser, so the user picks
        // any app that accepts image/png.
        imgShare_Vd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = getScreenShot(imggrp);
                final Intent intent2 = new Intent(Intent.ACTION_SEND);
                final Uri bmpUri = getLocalBitmapUri(bitmap, VideoDetailsActivity.this);
                intent2.setType("image/png");
                String strShareMessage = "Share Via.Download free app \uD83D\uDC49\uD83C\uDFFD" + " http://play.google.com/store/apps/details?id=" + getPackageName();
                intent2.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                intent2.putExtra(Intent.EXTRA_TEXT, strShareMessage);
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.putExtra(Intent.EXTRA_STREAM, bmpUri);
                try {
                    startActivity(Intent.createChooser(intent2, "Share Sticker"));

                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "app have not been installed.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Captures what the view currently draws by turning on its drawing cache for a moment.
     */
    public static Bitmap getScreenShot(View view) {
        view.setDrawingCacheEnabled(true);
        // The cached bitmap belongs to the view and is released when the cache is turned off, so a
        // copy is made first. The caller gets a bitmap that outlives the cache.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
    /**
     * Saves the bitmap and returns a content URI for it, or null if an IOException occurs. Each
     * call writes a new file; earlier files are not deleted here.
     */
    public static Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {

            // The current millisecond time goes into the name, such as share_image_<millis>.png,
            // so repeated shares do not overwrite a file another app may still be reading.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority string must match a provider declared in the manifest, and that
            // provider's path config must cover this pictures directory.
            bmpUri = FileProvider.getUriForFile(context, "ibagymnastiquevideos.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }
    /**
     * Makes the WebView handle every link itself, so taps do not leave for an outside browser.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true marks the navigation as handled.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only through finish in the callbacks below, not right away. This
        // means the interstitial is shown before the screen goes.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                // Closing waits until the user dismisses the ad.
                finish(); // Close current Activity

            }

            @Override
            public void adDisplayed(Ad ad) {

            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                // Also closes when the ad could not be shown, so back never leaves the user stuck
                // on this screen.
                finish(); // Close current Activity
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Sends the toolbar up arrow through onBackPressed, so it takes the same ad-then-close
            // path as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
