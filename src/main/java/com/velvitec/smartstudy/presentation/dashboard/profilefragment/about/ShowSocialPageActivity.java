package com.velvitec.smartstudy.presentation.dashboard.profilefragment.about;

import com.velvitec.smartstudy.presentation.login.TermsWebViewActivity;

/**
 * Opens the website, social page or banner link given in the "url" extra inside the app.
 */
public class ShowSocialPageActivity extends TermsWebViewActivity {
}
