/*
 * Binds a layout whose root view is itself the RecyclerView, so getRoot and the recyclerView field
 * return the same object. bind needs no child lookup; inflate creates the view and passes it
 * straight to bind.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennovex.zennovex.R;

public final class ActivityRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ActivityRecyclerBinding((RecyclerView) rootView, recyclerView);
  }
}
