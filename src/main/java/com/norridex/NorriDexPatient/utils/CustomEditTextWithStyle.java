/*
 * Rich-text editor that keeps its formatting as plain-text markers separated by ☆: an image is the
 * text ☆TextSizeImg<path>☆ drawn as the picture through an ImageSpan, and a font-size run begins
 * with TextSize14, TextSize16 or TextSize18. insertImg, insertImgFormCA and changeSize write
 * markers at the cursor, and the TextWatcher registered in initView reruns refreshEditTextUI after
 * every edit to reapply size spans from those markers. getContentList splits the same text into a
 * JSON array of font, bold, title and image entries and caches it in list, which getFirstImg
 * reads. setMaxWidth must be called before any image is inserted, because image width and height
 * come from maxWidth.
 */
package com.norridex.NorriDexPatient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norridex.NorriDexPatient.MainApplication;
import com.norridex.NorriDexPatient.UrlImage.URLImageParser;
import com.norridex.NorriDexPatient.model.anti_model.RecordContentModel;

import java.io.File;
import java.util.List;

import jiguang.chat.utils.oss.OssService;

public class CustomEditTextWithStyle extends AppCompatEditText {
    private Context context;
    /**
     * Height computed for the most recent image, from maxWidth and that image's aspect ratio.
     */
    private int maxHeight;
    /**
     * Display width for inserted images, set only through setMaxWidth; it is 0 until then, which
     * gives images zero width and height.
     */
    private int maxWidth;
    private OssService ossService;
    /**
     * Entries parsed by the last getContentList call; null before the first call.
     */
    private List<RecordContentModel> list;
    private String imgRootPath;
    public CustomEditTextWithStyle(Context context) {
        super(context);
        this.context=context;
        ossService =new OssService(MainApplication.getInstance());
        context.getResources().getDisplayMetrics();
        // Base directory for relative image names: the app's external files directory plus a
        // trailing slash, which insertImg puts in front of a name it cannot find as given.
        imgRootPath = context.getExternalFilesDir("").getAbsolutePath()+"/";
        initView();
    }

    public CustomEditTextWithStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        ossService =new OssService(MainApplication.getInstance());
        context.getResources().getDisplayMetrics();
        imgRootPath = context.getExternalFilesDir("").getAbsolutePath()+"/";
        initView();
    }

    public CustomEditTextWithStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        context.getResources().getDisplayMetrics();
        imgRootPath = context.getExternalFilesDir("").getAbsolutePath()+"/";
        initView();
    }

    /**
     * Only records the width used to scale images; the value is not passed to the superclass, so
     * it does not limit the view's own width.
     */
    @Override
    public void setMaxWidth(int maxWidth){
        this.maxWidth=maxWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                oldY=event.getY();
                //获取当前控件焦点
                requestFocus();
                break;
            case MotionEvent.ACTION_MOVE:
                float tempY=event.getY();
                // Compares against oldY from the last ACTION_DOWN: a touch-down at y 100 and a
                // move to y 125 is a 25-pixel drag, which clears focus, while a move to y 115 does
                // not.
                if(Math.abs(oldY-tempY)>20){
                    clearFocus();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
        }
        // Always delegates, so cursor placement and selection still happen after the focus
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * Builds the image marker for fileName and looks for the picture in three places in order:
     * fileName as a path, then imgRootPath + fileName, then URLImageParser, which is given the
     * name itself. The marker is inserted at the cursor and also returned.
     */
    public  SpannableString insertImg(String fileName){
        SpannableString spannableString=null;
        Editable editable=getEditableText();
        int start =getSelectionStart();
        Log.e("光标位置",start+"");
        SpannableString newline =new SpannableString("\n");
        File file =new File(fileName);

        // The span covers the whole marker, both ☆ included, so getContentList later recovers
        // fileName from the text while the view shows only the picture.
        String content="☆TextSizeImg"+fileName+"☆";
        spannableString=new SpannableString(content);
        if(file.exists()){
            Drawable drawable = Drawable.createFromPath(file.getAbsolutePath());
            //宽度缩放到maxWidth,高度等比缩放
            maxHeight=maxWidth *drawable.getIntrinsicHeight()/drawable.getIntrinsicWidth();
            drawable.setBounds(0,0,maxWidth,maxHeight);
            ImageSpan span =new ImageSpan(drawable);
            spannableString.setSpan(span,0,content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            // Fallback for names relative to the app's external files directory.
            File rootFile =new File(imgRootPath+fileName);
            if (rootFile.exists()) {
                Drawable drawable = Drawable.createFromPath(rootFile.getAbsolutePath());
                //宽度缩放到maxWidth,高度等比缩放
                maxHeight=maxWidth *drawable.getIntrinsicHeight()/drawable.getIntrinsicWidth();
                drawable.setBounds(0, 0, maxWidth, maxHeight);
                ImageSpan span = new ImageSpan(drawable);
                spannableString.setSpan(span, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else{
                // Last resort when neither file exists; the drawable comes from URLImageParser for
                // this view at maxWidth and is scaled the same way.
                URLImageParser urlImageParser = new URLImageParser(this,context,maxWidth);
                Drawable drawable=urlImageParser.getDrawable(fileName);
                maxHeight=maxWidth *drawable.getIntrinsicHeight()/drawable.getIntrinsicWidth();
                drawable.setBounds(0,0,maxWidth,maxHeight);
                ImageSpan span =new ImageSpan(drawable);
                spannableString.setSpan(span,0,content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // getSelectionStart returns -1 when there is no selection, and that case also falls to
        // append.
        if(start>=0&&start<editable.length()) {
            //如果光标在非末尾,插入到start位置
            editable.insert(start,spannableString);
        }else{
            //光标在末尾,直接append
            editable.append(spannableString);
        }
        return spannableString;
    }

    /**
     * Like insertImg, but for a picture just taken or picked: the drawable is read from
     * fileBasePath while the marker records fileName, so the saved text names fileName rather than
     * the local path. The result at the cursor is a newline, the marker, then another newline.
     */
    public SpannableString insertImgFormCA(String fileName,String fileBasePath){//相机/相册
        SpannableString spannableString=null;
        Editable editable=getEditableText();
        int start =getSelectionStart();
        Log.e("光标位置",start+"");
        SpannableString newline =new SpannableString("\n");
        //先在光标处插入换行符
        editable.insert(start,newline);
        File file =new File(fileBasePath);
        Drawable d = Drawable.createFromPath(file.getAbsolutePath());
        String content="☆TextSizeImg"+fileName+"☆";
        spannableString = new SpannableString(content);
        //宽度缩放到maxWidth,高度等比缩放
        maxHeight=maxWidth *d.getIntrinsicHeight()/d.getIntrinsicWidth();
        d.setBounds(0,0,maxWidth,maxHeight);
        ImageSpan span = new ImageSpan(d);
        spannableString.setSpan(span,0,content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // After the first newline the length is larger than any start of 0 or more, so this branch
        // inserts at start, in front of that newline; with text "ab" and the cursor at 1 the text
        // becomes "a" + marker + "\nb".
        if(start>=0&&start<editable.length()) {
            //如果光标在非末尾,插入到start位置
            editable.insert(start,spannableString);
        }else{
            //光标在末尾,直接append
            editable.append(spannableString);
        }
        // Inserting at the same index again puts this newline in front of the marker, giving "a\n"
        // + marker + "\nb" in the example above.
        editable.insert(start,newline);
        return spannableString;
    }

    /**
     * Y position of the last ACTION_DOWN, used to tell a drag from a tap.
     */
    float oldY=0f;
    /**
     * Called by every constructor; each edit, including the inserts made by this class, ends in
     * afterTextChanged and a full restyle.
     */
    public void initView(){
        /**
         * 监听输入框内容的变化,刷新文字样式
         */
        addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //对文本内容改变进行操作
                refreshEditTextUI(s.toString());
            }
        });
    }

    /**
     * Walks the ☆-separated segments, keeping pos at the index where the next segment begins in
     * the editable, which is each segment's length plus one for its ☆. For segments after the
     * first, the 10 characters of a TextSizeNN prefix are skipped, so the size span covers only
     * the text after the prefix.
     */
    private void refreshEditTextUI(String content){
        if(TextUtils.isEmpty(content)){
            return;
        }
        Editable editable = getText();
        Log.e("------------刷新内容",editable.toString());

        //按☆分段,根据TextSize前缀设置字号
        String[] segments=editable.toString().split("☆");
        int pos=0;
        for(int i=0;i<segments.length;i++){
            String segment=segments[i];
            int startI = pos;
            pos+=segment.length()+1;
            int endI = segment.length();
            // Example: "abc☆TextSize14hello" splits into "abc" and "TextSize14hello"; the second
            // segment starts at 4, so startI becomes 14 and endI becomes 15 + 14 - 10 = 19,
            // covering "hello".
            if(i>0){
                startI+=10;
                endI=endI+startI-10;
            }
            // Only 14, 16 and 18 are recognized, in dp because the span's second argument is true;
            // image segments and plain text get no size span. Each pass adds spans without
            // removing earlier ones.
            if(segment.startsWith("TextSize14")){
                editable.setSpan(new AbsoluteSizeSpan(14,true),startI,endI,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(segment.startsWith("TextSize16")){
                editable.setSpan(new AbsoluteSizeSpan(16,true),startI,endI,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(segment.startsWith("TextSize18")){
                editable.setSpan(new AbsoluteSizeSpan(18,true),startI,endI,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public void setContent(){
    }

    /**
     * Inserts the caller's marker text at the cursor, or appends it, with an ImageSpan built from
     * a null Bitmap over it; the marker characters stay in the text, where refreshEditTextUI and
     * getContentList read them.
     */
    public SpannableString changeSize(String marker) {
        SpannableString spannableString=null;
        Editable editable=getEditableText();
        int start =getSelectionStart();

        String content=marker;
        spannableString = new SpannableString(content);

        spannableString.setSpan(new ImageSpan(context,(Bitmap)null),0,content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(start>=0&&start<editable.length()){
            //如果光标在非末尾,插入到start位置
            editable.insert(start,spannableString);
        }else{
            //光标在末尾,直接append
            editable.append(spannableString);
        }
        return spannableString;
    }

    /**
     * Turns the text into one JSON object per ☆ segment with font, bold and title keys, plus an
     * image key for pictures, and also parses the array into list for getFirstImg. Only TextSize18
     * sets bold to 1.
     */
    public String getContentList(){
        JSONArray jsonArray=new JSONArray();
        Editable editable = getEditableText();
        // split keeps a leading empty segment and drops trailing ones, so text starting with ☆
        // yields a first plain entry with an empty title.
        String[] segments=editable.toString().split("☆");
        for(int i=0;i<segments.length;i++){
            String segment=segments[i];
            JSONObject jsonObject=new JSONObject();
            if(segment.startsWith("TextSize14")){
                jsonObject.put("font",14);
                jsonObject.put("bold",0);
                // substring(10) drops the TextSizeNN prefix: "TextSize16Notes" gives the title
                // "Notes".
                jsonObject.put("title",segment.substring(10));
            }else if(segment.startsWith("TextSize16")){
                jsonObject.put("font",16);
                jsonObject.put("bold",0);
                jsonObject.put("title",segment.substring(10));
            }else if(segment.startsWith("TextSize18")){
                jsonObject.put("font",18);
                jsonObject.put("bold",1);
                jsonObject.put("title",segment.substring(10));
            }else if(segment.startsWith("TextSizeImg")){
                jsonObject.put("font",14);
                jsonObject.put("bold",0);
                jsonObject.put("title","[image]");
                // substring(11) drops "TextSizeImg": "TextSizeImg/a/b.png" gives the image
                // "/a/b.png"; the title is the fixed "[image]" that getFirstImg searches for.
                jsonObject.put("image",segment.substring(11));
            }else{
                jsonObject.put("font",14);
                jsonObject.put("bold",0);
                jsonObject.put("title",segment);
            }
            jsonArray.add(jsonObject);
        }
        list = JSON.parseArray(jsonArray.toJSONString(), RecordContentModel.class);
        return jsonArray.toJSONString();
    }

    /**
     * Rebuilds list through getContentList, then returns the image of the first entry titled
     * "[image]", or null when there is none. A plain segment whose text is exactly "[image]" also
     * matches and gives a null image.
     */
    public String getFirstImg(){
        String image=null;
        getContentList();
        for (int i=0;i<list.size();i++){
            if(list.get(i).getTitle().equals("[image]")){
                image=list.get(i).getImage();
                Log.e("获取tupian"+i,image);
                break;
            }
        }
        return image;
    }
}
