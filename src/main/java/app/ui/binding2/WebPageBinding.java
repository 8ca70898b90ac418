/*
 * Declares the data-binding base for a page screen. It keeps typed references to the tab layout,
 * toolbar, title text and web view from the inflated layout, and holds the PagesViewModel that
 * subclasses apply through setViewModel().
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.FontTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.pages.ui.PagesViewModel;

public abstract class WebPageBinding extends ViewDataBinding {
    public final FontTabLayout tabLayout;
    public final MaterialToolbar toolbar;
    public final TextView titleView;
    public final WebView webView;
    public PagesViewModel viewModel;

    /**
     * The AppBarLayout is accepted but not stored in any field, while obj, view and i go straight
     * to ViewDataBinding.
     */
    public WebPageBinding(Object obj, View view, int i, AppBarLayout appBarLayout, FontTabLayout fontTabLayout, MaterialToolbar materialToolbar, TextView textView, WebView webView2) {
        super(obj, view, i);
        this.tabLayout = fontTabLayout;
        this.toolbar = materialToolbar;
        this.titleView = textView;
        this.webView = webView2;
    }

    public abstract void setViewModel(PagesViewModel pagesViewModel);
}
