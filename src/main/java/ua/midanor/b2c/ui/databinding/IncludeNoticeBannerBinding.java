/*
 * Wraps the include_notice_banner layout, whose only view is a TextView root. bind does no child
 * lookup: it checks the given view for null and casts it, so getRoot and noticeBannerTv both
 * return that same TextView.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.midanor.b2c.ui.R;

public final class IncludeNoticeBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noticeBannerTv;

  private IncludeNoticeBannerBinding(@NonNull TextView rootView, @NonNull TextView noticeBannerTv) {
    this.rootView = rootView;
    this.noticeBannerTv = noticeBannerTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoticeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoticeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_notice_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoticeBannerBinding bind(@NonNull View rootView) {
    // The only failure besides the cast. The message carries the parameter name instead of a
    // resource name, since there is no id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView noticeBannerTv = (TextView) rootView;

    return new IncludeNoticeBannerBinding((TextView) rootView, noticeBannerTv);
  }
}
