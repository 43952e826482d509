/*
 * Activity that shows an HTML page bundled in the app's assets in a WebView, with an on-screen
 * back image.
 */
package norsatro.app.my.navigationbar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class PrivacyPloicy extends Activity {

	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.privacy_policy);
		ImageView back= (ImageView) findViewById(R.id.privacy_back);
		WebView myWebView = (WebView) findViewById(R.id.privacywebview);
	    myWebView.loadUrl("file:///android_asset/zoloapp.html");
		
	    back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Goes through onBackPressed so the image and the system back key both finish the
				// activity the same way.
				onBackPressed();
			}
		});
		
	}
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();	
    	
    }
}
