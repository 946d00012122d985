/*
 * Shows the privacy text from the privacidad string resource, parsed as HTML, in the tvPrivacidad
 * view.
 */
package com.telrivan.marchantetienda.settings;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrivan.marchantetienda.R;

public final class PrivacyFragment extends android.support.v4.app.Fragment
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.privacidad,container,false);
        TextView text = (TextView) view.findViewById(R.id.tvPrivacidad);
        String content = getResources().getString(R.string.privacidad);
        // From Android N the flag-taking Html.fromHtml is used; FROM_HTML_MODE_LEGACY keeps the
        // block spacing of the one-argument form used on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            text.setText(Html.fromHtml(content,Html.FROM_HTML_MODE_LEGACY));

        } else
        {
            text.setText(Html.fromHtml(content));
        }
        return view;
    }
}
