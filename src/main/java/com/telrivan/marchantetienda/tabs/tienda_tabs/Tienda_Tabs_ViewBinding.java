/*
 * Binds the fragment's ViewPager and TabLayout by id at construction and fails if either view is
 * missing or of the wrong type; unbind() nulls both fields and throws if called a second time.
 */
package com.telrivan.marchantetienda.tabs.tienda_tabs;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivan.marchantetienda.R;

public class Tienda_Tabs_ViewBinding implements Unbinder {
  private Tienda_Tabs target;

  public Tienda_Tabs_ViewBinding(Tienda_Tabs target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    Tienda_Tabs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are reset.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
