/*
 * Gathers the second site header page's contact, dimension and opening hours views into one holder
 * under a linear layout root. Callers use either inflate method or pass an existing root to bind.
 * bind resolves eight children in order, reuses the root itself as pageInfo, and throws a
 * NullPointerException naming the first child that is missing. getRoot and pageInfo return the
 * same LinearLayout.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ViewSiteHeaderPage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final SuperTextView contactHeader;

  @NonNull
  public final SuperTextView contactName;

  /**
   * Typed as a plain TextView, unlike the other text fields, so only TextView methods are
   * reachable through it.
   */
  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final LinearLayout dimensions;

  @NonNull
  public final SuperTextView dimensionsTitle;

  @NonNull
  public final ImageButton emailButton;

  @NonNull
  public final LinearLayout openHours;

  @NonNull
  public final LinearLayout pageInfo;

  private ViewSiteHeaderPage2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton callButton, @NonNull SuperTextView contactHeader,
      @NonNull SuperTextView contactName, @NonNull TextView contactTitle,
      @NonNull LinearLayout dimensions, @NonNull SuperTextView dimensionsTitle,
      @NonNull ImageButton emailButton, @NonNull LinearLayout openHours,
      @NonNull LinearLayout pageInfo) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.contactHeader = contactHeader;
    this.contactName = contactName;
    this.contactTitle = contactTitle;
    this.dimensions = dimensions;
    this.dimensionsTitle = dimensionsTitle;
    this.emailButton = emailButton;
    this.openHours = openHours;
    this.pageInfo = pageInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSiteHeaderPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSiteHeaderPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; adding the view afterwards keeps root pointing at
    // this layout, which bind needs, instead of at the parent. A null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(R.layout.view_site_header_page_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSiteHeaderPage2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to one shared error path. Because id is set
    // before every lookup, at the break it names the view that was not found.
    missingId: {
      id = R.id.call_button;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.contact_header;
      SuperTextView contactHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactHeader == null) {
        break missingId;
      }

      id = R.id.contact_name;
      SuperTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_title;
      // findChildViewById returns a generic type, so a child whose real class is not a TextView
      // fails with ClassCastException at this assignment instead of reaching the null check.
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.dimensions;
      LinearLayout dimensions = ViewBindings.findChildViewById(rootView, id);
      if (dimensions == null) {
        break missingId;
      }

      id = R.id.dimensions_title;
      SuperTextView dimensionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsTitle == null) {
        break missingId;
      }

      id = R.id.email_button;
      ImageButton emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.open_hours;
      LinearLayout openHours = ViewBindings.findChildViewById(rootView, id);
      if (openHours == null) {
        break missingId;
      }

      // pageInfo needs no lookup because the root is that view; the cast assumes the layout's root
      // is a LinearLayout.
      LinearLayout pageInfo = (LinearLayout) rootView;

      return new ViewSiteHeaderPage2Binding((LinearLayout) rootView, callButton, contactHeader,
          contactName, contactTitle, dimensions, dimensionsTitle, emailButton, openHours,
          pageInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
