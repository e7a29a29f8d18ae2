/*
 * Shows one poly's image in a WebView. newInstance stores the poly and an integer id as fragment
 * arguments. onCreateView inflates the layout, ties the WebView's load progress to the host
 * activity's progress indicator, and then calls loadImage. loadImage looks up the image URL for
 * that poly and id in the repository's view configuration and loads a generated HTML page sized to
 * the screen width.
 */
package com.dradato.android.polydataclient.library.presentation.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dradato.android.resources.AppResources;
import com.dradato.android.polydataclient.library.data.PolyRepository;
import com.dradato.polydata.domain.BasicPoly;
import com.dradato.uiutils.BaseActivity;
import com.dradato.uiutils.UiUtils;

import java.util.HashMap;

/**
 * Fragment for displaying poly image in a web view
 */
public class PolyWebFragment extends Fragment {

    /**
     * Create instance of poly fragment
     */
    public static PolyWebFragment newInstance(BasicPoly basicPoly, Integer polyId) {
        PolyWebFragment polyWebFragment = new PolyWebFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("polyKey", basicPoly);
        bundle.putInt("polyId", polyId);
        polyWebFragment.setArguments(bundle);
        return polyWebFragment;
    }

    @SuppressWarnings("unchecked")
    protected BasicPoly getPoly() {
        // When the stored value is not already a BasicPoly, its entries are copied into a new
        // BasicPoly, so callers always receive that type.
        HashMap polyMap = (HashMap) getArguments().getSerializable("polyKey");
        BasicPoly poly;
        if (polyMap instanceof BasicPoly) {
            poly = (BasicPoly) polyMap;
        } else {
            poly = new BasicPoly();
            poly.putAll(polyMap);
        }
        return poly;
    }

    public void loadImage(View view) {
        String imageUrl = PolyRepository.getInstance().getViewConfig().forPoly(getPoly()).get(getPolyId());

        WebView webView = (WebView) view.findViewById(AppResources.IdRes.webView);
        UiUtils.setupWebView(webView);
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        // The screen width in pixels sets both the img width and the viewport width, so the image
        // spans the display.
        int width = defaultDisplay.getWidth();

        // escape the url before placing it into the html attribute
        String escapedUrl = TextUtils.htmlEncode(String.valueOf(imageUrl));

        // String.valueOf turns a null URL into the text null before encoding; the CSS keeps images
        // within the page width.
        String summary = "<html><head><style type='text/css'>\n" +
                "   img {max-width: 100%;height:initial;} div,p,span,a {max-width: 100%;}\n" +
                "   </style><title></title><meta name=\"viewport\"" +
                " content=\"width=" + width + ", initial-scale=0.95 \" /></head>";
        summary += "<body><center><img width=\"" + width + "\" src=\"" + escapedUrl + "\" /><br/><br/><br/>" + "<font color=\"white\"></font>" + "</center></body></html>";
        // The unescaped URL serves as the base URL for resolving relative references; the empty
        // last argument is the history URL.
        webView.loadDataWithBaseURL(imageUrl, summary, "text/html", "UTF-8", "");
    }

    protected Integer getPolyId() {
        // Defaults to 0 when the argument is missing.
        return getArguments().getInt("polyId", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.view, container, false);
        WebView webView = (WebView) view.findViewById(AppResources.IdRes.webView);
        UiUtils.setupWebView(webView);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // getActivity returns null once the fragment is detached, and then the update is
                // skipped; a host that is not a BaseActivity makes the cast throw
                // ClassCastException.
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null) {
                    if (progress == 100) {
                        activity.hideProgress();
                    } else {
                        activity.showProgress();
                    }
                }
            }
        });

        // Loading starts only after the chrome client is set, so progress from this load reaches
        // the activity.
        loadImage(view);

        return view;
    }

}
