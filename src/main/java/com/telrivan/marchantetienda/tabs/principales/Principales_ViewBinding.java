/*
 * Binds the pager and the share button of the principales layout into Principales' fields. The
 * constructor throws an exception naming the field when either view is missing or has the wrong
 * type. unbind sets both fields to null and throws IllegalStateException if called a second time.
 */
package com.telrivan.marchantetienda.tabs.principales;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivan.marchantetienda.R;

public class Principales_ViewBinding implements Unbinder {
  private Principales target;

  public Principales_ViewBinding(Principales target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.abCompartir = Utils.findRequiredViewAsType(source, R.id.fabPrincipales, "field 'abCompartir'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    Principales target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.abCompartir = null;
  }
}
