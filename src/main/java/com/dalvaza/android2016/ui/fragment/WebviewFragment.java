/*
 * Hosts a WebView that loads one URL passed in through the fragment arguments. newInstance stores
 * the URL in the argument bundle. onCreateView inflates the layout, binds webView through Butter
 * Knife, installs the client, enables JavaScript and then starts loading. The inner client hides
 * the WebView while a page loads and shows it again when loading finishes.
 */
package com.dalvaza.android2016.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;

@SuppressLint("SetJavaScriptEnabled")
public class WebviewFragment extends Fragment{

    public static final String TAG = LogUtils.makeLogTag(WebviewFragment.class);
    private static final String EXTRA_URL = "url";

    @InjectView(R.id.web_view)
    WebView webView;

    /**
     * Use this factory rather than the constructor, because onCreateView reads the URL only from
     * the arguments.
     */
    public static WebviewFragment newInstance(String url) {

        WebviewFragment infoFragment = new WebviewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        infoFragment.setArguments(args);
        return infoFragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.inject(this, view);

        // Without arguments the view is still returned, but no client is set and nothing is
        // loaded.
        if (getArguments() == null) {
            return view;
        }

        String url = getArguments().getString(EXTRA_URL);

        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(url);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroy has to run before ButterKnife.reset, because reset sets webView to null.
        webView.destroy();
        ButterKnife.reset(this);
    }

    private class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //keep invisible until loading finished
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }
    }
}
