/*
 * Shows the user agreement and privacy policy screen: a back button that closes the activity, a
 * title, and a WebView that renders a fixed HTML document held in a string. initViews looks the
 * views up, and initData uses those fields. initData wires the back button and sets the title. It
 * then configures the WebView through initWebSetting, and only after that loads the HTML, so the
 * settings apply to that load. onDestroy destroys the WebView before the superclass runs its own
 * teardown.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;

public class YonghuXieyiActivity extends BaseActivity {


    private AppCompatImageView backImg;
    private TextView titleTv;
    private WebView webView;


    /**
     * Nothing runs before the views are looked up on this screen, so this hook stays empty.
     */
    @Override
    protected void initViewBefore() {

    }


    @Override
    protected void initViews() {
        // All three IDs must exist in activity_yonghuxieyi. Otherwise findViewById returns null
        // and initData fails on the first use of that field.
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        webView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    protected int setLayout() {
        // This layout resource must contain back_img, title_tv and web_view, which initViews looks
        // up.
        return R.layout.activity_yonghuxieyi;
    }


    @Override
    protected void initData() {
         // The back image just finishes the activity, so no result is set for the caller.
         backImg.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 finish();
             }
         });

         titleTv.setText("用户协议及隐私政策");

         // The settings must be in place before loadDataWithBaseURL below, because they control
         // how that content is laid out and zoomed.
         initWebSetting();
        // The privacy policy text is inline Chinese HTML: an intro paragraph followed by an
        // ordered list of sections. Changing this string changes what the user sees, with no page
        // fetched from a server.
        String xieyi ="<p>隐私政策<br>\n" +
                "    本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。\n" +
                "    您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。</p>\n" +
                "<ol>\n" +
                "    <li>适用范围<br>\n" +
                "        (a) 在您注册本应用帐号时，您根据本应用要求提供的个人注册信息；<br>\n" +
                "        (b)\n" +
                "        在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；<br>\n" +
                "        © 本应用通过合法途径从商业伙伴处取得的用户个人数据。<br>\n" +
                "        您了解并同意，以下信息不适用本隐私权政策：<br>\n" +
                "        (a) 您在使用本应用平台提供的搜索服务时输入的关键字信息；<br>\n" +
                "        (b) 本应用收集到的您在本应用发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；<br>\n" +
                "        © 违反法律规定或违反本应用规则行为及本应用已对您采取的措施。\n" +
                "    </li>\n" +
                "    <li>信息使用<br>\n" +
                "        (a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。<br>\n" +
                "        (b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。<br>\n" +
                "        ©\n" +
                "        为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n" +
                "    </li>\n" +
                "    <li>信息披露<br>\n" +
                "        在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：<br>\n" +
                "        (a) 经您事先同意，向第三方披露；<br>\n" +
                "        (b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；<br>\n" +
                "        © 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；<br>\n" +
                "        (d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；<br>\n" +
                "        (e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；<br>\n" +
                "        (f)\n" +
                "        在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。<br>\n" +
                "        (g) 其它本应用根据法律、法规或者网站政策认为合适的披露。\n" +
                "    </li>\n" +
                "    <li>信息存储和交换<br>\n" +
                "        本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
                "    </li>\n" +
                "    <li>Cookie的使用<br>\n" +
                "        (a) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies\n" +
                "        ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。<br>\n" +
                "        (b)\n" +
                "        您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。<br>\n" +
                "        © 通过本应用所设cookies所取得的有关信息，将适用本政策。\n" +
                "    </li>\n" +
                "    <li>信息安全<br>\n" +
                "        (a)\n" +
                "        本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。<br>\n" +
                "        (b) 在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对<br>\n" +
                "        7.本隐私政策的更改<br>\n" +
                "        (a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。<br>\n" +
                "        (b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。<br>\n" +
                "        请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。<br>\n" +
                "        如您对本政策或其他相关事宜有疑问，请通过 <code>http://www.company.example/</code> 与我们联系。您也可将您的问题发送至<code>http://www.company.example/</code>或寄到如下地址：<br>\n" +
                "        地址：<code>示例市示例区示例大厦100室</code> （收）<br>\n" +
                "        邮编：<code>000000</code>。\n" +
                "    </li>\n" +
                "</ol>";

        // A null base URL gives the content no page origin, so relative links inside it would not
        // resolve. The utf-8 encoding must match the string so the Chinese text decodes correctly.
        webView.loadDataWithBaseURL(null, xieyi, "text/html", "utf-8", null);


    }

    /**
     *   设置webview
     */
    private void initWebSetting() {

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        // A wide viewport combined with overview mode scales the page to fit the screen width when
        // it first loads.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Text zoom is a percentage, so 200 renders text at twice the default size.
        settings.setTextZoom(200);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setBlockNetworkImage(true);
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the WebView itself load any link tapped in the page, rather
                // than handing it to another app.
                return false;
            }


        });

        webView.setWebChromeClient(new WebChromeClient());

        // setMixedContentMode exists from API 21. This check uses greater-than, so the call runs
        // only from API 22 upward.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // This lifts the network image block set earlier in this method, so images from the
        // network can load.
        webView.getSettings().setBlockNetworkImage(false);
        // CookieManager is a process-wide singleton, so setAcceptCookie affects every WebView in
        // the app, not just this one.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists from API 21, hence the guard. Unlike the setting
        // above, it applies only to this WebView instance.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)  {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released during
        // teardown. The field must not be used after this call.
        webView.destroy();
        super.onDestroy();
    }
}
