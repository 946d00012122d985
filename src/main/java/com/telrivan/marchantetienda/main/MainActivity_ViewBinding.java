package com.telrivan.marchantetienda.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.telrivan.marchantetienda.R;

/**
 * Looks up the three views by id in source and assigns them to target's fields.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The description string names the field being bound.
    target.toolbar = butterknife.a.a_2.a(source, R.id.tbmainactivity, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = butterknife.a.a_2.a(source, R.id.dlmainactivity, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = butterknife.a.a_2.a(source, R.id.nv_principal, "field 'navigationView'", NavigationView.class);
  }
}
