/*
 * Wraps a WebView with an address field, a go button that turns the typed text into a URL, and a
 * back control handled by BackClickListener. onBackPressed lets the page history take Back first.
 */
package crystal.app.studio.applock.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import crystal.app.studio.applock.R;

import app.menu.BackClickListener;

/**
 * In-app browser: loads the typed address; Back walks the page history before leaving.
 */
public class Browser_Activity extends Activity {
    public WebView webView;
    public EditText addressText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        webView = (WebView) findViewById(R.id.webView);
        // Links open inside this browser rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        addressText = (EditText) findViewById(R.id.url);
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = addressText.getText().toString().trim();
                if (address.isEmpty()) {
                    return;
                }
                if (!address.contains("://")) {
                    address = "https://" + address;
                }
                webView.loadUrl(address);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back reaches the Activity, and closes it, only when the WebView has no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
