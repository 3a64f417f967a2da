/*
 * Compound view that inflates view_image_text_main into itself and shows an image and a text. init
 * reads the ImageWithTextViewMain styleable attributes once: text, image resource, image margins,
 * gap above the text, text size and color. Both constructors take an AttributeSet, so the view can
 * be created only with attributes, as during XML inflation. The values are applied directly to the
 * inflated children, and nothing here changes them later.
 */
package com.telnelio.bnyc.bnycaitianbao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.utils.ScreenUtil;

public class ImageWithTextViewMain extends LinearLayout {
    private Context context;
    private LinearLayout parent_ll;
    private TextView tv;
    private ImageView imageView;
    private float imgPadL;
    private float imgPadR;
    private float imgPadT;
    private float textMarTopImg = 0;
    private float imgPadB = 0;
    private float textSize = 12;
    private int textColor = 0;

    public ImageWithTextViewMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageWithTextViewMain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Dimension attributes come back from getDimension in pixels and are cast to int when used as
     * margins, which drops the fraction, e.g. 22.5px becomes 22.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageWithTextViewMain);
        //从布局文件中获取属性
        typedArray.getBoolean(R.styleable.ImageWithTextViewMain_iwtIsShow, true);
        String text = typedArray.getString(R.styleable.ImageWithTextViewMain_iwtTextString);
        // With no iwtSrc the launcher icon is shown.
        int imageSrc = typedArray.getResourceId(R.styleable.ImageWithTextViewMain_iwtSrc, R.mipmap.ic_launcher);
        //文字与图片距离
        textMarTopImg = typedArray.getDimension(R.styleable.ImageWithTextViewMain_iwtTextMarTop, 0);
        //图片左右上下的间距
        imgPadL = typedArray.getDimension(R.styleable.ImageWithTextViewMain_iwtImgPadL, ScreenUtil.dip2px(context, 15));
        // When unset, left, right and bottom default to 15dp and top defaults to 0.
        imgPadR = typedArray.getDimension(R.styleable.ImageWithTextViewMain_iwtImgPadR, ScreenUtil.dip2px(context, 15));
        imgPadT = typedArray.getDimension(R.styleable.ImageWithTextViewMain_iwtImgPadT, 0);
        imgPadB = typedArray.getDimension(R.styleable.ImageWithTextViewMain_iwtImgPadB, ScreenUtil.dip2px(context, 15));
        //文字大小 颜色
        textSize = typedArray.getInteger(R.styleable.ImageWithTextViewMain_iwtTextSize, 9);
        // Stores a color resource id, not a color value; it is resolved through
        // getResources().getColor when applied.
        textColor = typedArray.getResourceId(R.styleable.ImageWithTextViewMain_iwtTextColor, R.color.colorTextBlack);
        // All attribute values were already copied into fields and locals, so the array can be
        // recycled before the views are built.
        typedArray.recycle();

        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below search this view's own subtree.
        LayoutInflater.from(context).inflate(R.layout.view_image_text_main, this);
        parent_ll = (LinearLayout) findViewById(R.id.parent_ll);
        tv = (TextView) findViewById(R.id.tv);
        imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageResource(imageSrc);
        tv.setText(text);
        //文字距离图片的距离
        LinearLayout.LayoutParams params1 = new LayoutParams(tv.getLayoutParams());
        // A zero gap leaves the copied params with no top margin.
        if (textMarTopImg != 0) {
            params1.setMargins(0, (int) textMarTopImg, 0, 0);
        }
        tv.setLayoutParams(params1);

        //图片四周的间距
        LayoutParams params2 = new LayoutParams(imageView.getLayoutParams());
        // Unlike the text gap, all four image margins are always applied, including the 15dp
        // defaults.
        params2.setMargins((int) imgPadL, (int) imgPadT, (int) imgPadR, (int) imgPadB);
        imageView.setLayoutParams(params2);

        //文字大小 颜色
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setTextColor(context.getResources().getColor(textColor));

    }
}
