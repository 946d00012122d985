/*
 * Shows the about screen. ButterKnife binds the three views, the identity text shows the token id
 * from AppUtils, and the privacy button opens the privacy screen through PrivacyClickListener. The
 * version view stays visible only when AppUtils.isProduction() returns false.
 */
package com.telrivan.marchantetienda.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.AppUtils;

public class Marchante extends android.support.v4.app.Fragment
{
    @BindView(R.id.btprivacy) Button privacy;
    @BindView(R.id.tvIdentity) TextView identity;
    @BindView(R.id.tvVersion) TextView ambiente;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.aboutmarchante, container, false);
        // Must run before the field uses below, since this call assigns privacy, identity and
        // ambiente.
        ButterKnife.bind(this,view);
        identity.setText(AppUtils.getTokenId(getActivity()));
        privacy = (Button) view.findViewById(R.id.btprivacy);
        privacy.setOnClickListener(new PrivacyClickListener(this));
        if(AppUtils.isProduction()) ambiente.setVisibility(View.GONE);
        return view;
    }
}
