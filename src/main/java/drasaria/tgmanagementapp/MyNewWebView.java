/*
 * Opens the address in preg.glbObj.ToteachFilename in a full WebView with JavaScript, cookies,
 * file access and the app cache enabled. ChromeClient handles the page's fullscreen requests. It
 * lays the custom view over the window's decor view and saves the system UI visibility and
 * orientation. When the view is hidden, it restores both. Pressing back leaves for
 * New_Teacher_detailed_Monitoring_Report in a fresh task.
 */
package drasaria.tgmanagementapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import renleto.RenleTo;

public class MyNewWebView extends AppCompatActivity {
    private WebView wv1;
    /**
     * Instance field, so it takes Newlogin.preg each time this activity object is constructed.
     */
    public RenleTo preg =Newlogin.preg;
    String url="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_new_web_view);
        wv1 = (WebView) findViewById(R.id.webView);
        wv1.setWebViewClient(new Browser_Home());
        wv1.setWebChromeClient(new ChromeClient());
        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies only exists from API 21, so older devices get first-party
        // cookies only.
        if (Build.VERSION.SDK_INT >= 21)
        {
            CookieManager.getInstance()
                    .setAcceptThirdPartyCookies(wv1, true);
        }
        WebSettings webSettings = wv1.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // The stored address encodes '#', '^' and '&' as placeholders
        url=preg.glbObj.ToteachFilename.replace("--hash--","#").replace("--cap--","^").replace("--and--","&");
        System.out.println("url======="+url);
       loadWebSite();
    }

    private void loadWebSite() {
        wv1.loadUrl(url);
    }
    /**
     * Installing any WebViewClient keeps links loading inside this WebView instead of handing them
     * to an external browser.
     */
    private class Browser_Home extends WebViewClient {
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    private class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        ChromeClient() {}

        /**
         * A poster is only supplied while a custom view is showing; otherwise null lets the
         * WebView use its default.
         */
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) return null;
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        /**
         * Undoes onShowCustomView using the visibility and orientation it saved. It requires a
         * prior show, because mCustomViewCallback is null otherwise.
         */
        public void onHideCustomView() {
            ((FrameLayout)getWindow().getDecorView()).removeView(mCustomView);
            mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
            setRequestedOrientation(mOriginalOrientation);
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }

        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            // A second show request while one is already displayed hides the current view instead
            // of stacking another.
            if (mCustomView != null) {
                onHideCustomView();
                return;
            }
            mCustomView = paramView;
            // Saved before the decor view is changed, so onHideCustomView can put both back.
            mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            mOriginalOrientation = getRequestedOrientation();
            mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout)getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(-1, -1));
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes this activity first; the flags then start the report screen as the only
        // activity in a new task.
        Intent intent=new Intent(this,New_Teacher_detailed_Monitoring_Report.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
       startActivity(intent);


    }
}
