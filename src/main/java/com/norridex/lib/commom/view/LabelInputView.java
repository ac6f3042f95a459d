/*
 * Composes a labelled text field from a layout inflated into a RelativeLayout, configured by XML
 * attributes for label, hint, icon, line count and an operate_type mode. The constructor reads the
 * attributes once. The mode then decides whether the right-hand icon shows and whether the field
 * takes focus. In "date" mode, tapping the icon opens a year-month-day picker that writes back
 * into the field. The other public methods forward to the EditText or the icons, and getText and
 * isEmpty both work on the trimmed text.
 */
package com.norridex.lib.commom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.norridex.component.datepicker.TimePickerDialog;
import com.norridex.component.datepicker.data.Type;
import com.norridex.component.datepicker.listener.OnDateSetListener;
import com.norridex.lib.commom.R;
import com.norridex.lib.commom.util.StringUtil;

import java.util.Calendar;
import java.util.Date;

public class LabelInputView extends RelativeLayout {
    private Context mContext;
    private TextView tv_label;
    private EditText et_input;
    private ImageView icon_label;
    private ImageView icon_left;
    /**
     * Public so callers can set its image or listener directly; setEditable enables and disables
     * it together with the field.
     */
    public ImageView iv_right;

    /**
     * Only the attribute-set constructor is defined, so creating the view in code needs an
     * AttributeSet.
     */
    public LabelInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attr) {
        // Inflating with this view as root attaches the layout's children to it, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(mContext).inflate(R.layout.view_label_input, this);
        TypedArray typedArray = mContext.obtainStyledAttributes(attr, R.styleable.attr_label_input);
        String label_text = typedArray.getString(R.styleable.attr_label_input_label_text);
        String hint_text = typedArray.getString(R.styleable.attr_label_input_hint_text);
        Drawable label_icon = typedArray.getDrawable(R.styleable.attr_label_input_label_icon);
        // The line count defaults to 1 when the attribute is absent.
        int lines = typedArray.getInt(R.styleable.attr_label_input_lines, 1);
        String operate_type = typedArray.getString(R.styleable.attr_label_input_operate_type);

        // Every attribute is copied into locals before recycling, because the TypedArray must not
        // be read after recycle.
        typedArray.recycle();
        tv_label = findViewById(R.id.tv_label);
        et_input = findViewById(R.id.et_input);
        icon_label = findViewById(R.id.icon_label);
        icon_left = findViewById(R.id.icon_left);
        iv_right = findViewById(R.id.iv_right);
        tv_label.setText(label_text);
        et_input.setHint(hint_text);
        if (label_icon != null) {
            icon_label.setImageDrawable(label_icon);
        }
        // A value of 1 selects single-line mode; any other value, including 0 or a negative
        // number, goes to setLines as given.
        if (lines == 1) {
            et_input.setSingleLine(true);
        } else {
            et_input.setLines(lines);
        }
        if (StringUtil.isNotEmpty(operate_type)) {
            // An operate_type value not listed here falls to the default branch and changes
            // nothing.
            switch (operate_type) {
                case "selector":
                    // 用于将要选择的项
                    iv_right.setImageResource(R.drawable.arrow_right);
                    iv_right.setVisibility(View.VISIBLE);
                    // A non-focusable field can't be typed into, so its value has to come from
                    // setText, for example inside a handler set through addClickListener.
                    et_input.setFocusable(false);
                    break;
                case "date":
                    // 日期展示EditText
                    iv_right.setImageResource(R.drawable.icon_calendar);
                    iv_right.setVisibility(View.VISIBLE);
                    et_input.setFocusable(false);
                    // Only this mode opens the picker itself, passing the field's current text so
                    // the picker starts at that date.
                    iv_right.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String date_text = et_input.getText().toString();
                            showDatePicker(date_text);
                        }
                    });
                    break;
                case "input_name":
                    icon_left.setVisibility(VISIBLE);
                    break;
                case "date_selector":
                    // 日期选择EdiText
                    iv_right.setImageResource(R.drawable.img_select_date);
                    iv_right.setVisibility(View.VISIBLE);
                    et_input.setTextColor(Color.parseColor("#1A7FE9"));
                    et_input.setHintTextColor(Color.parseColor("#1A7FE9"));
                    // Unlike "date", this mode attaches no click handler to the icon, so any
                    // picker is left to the caller.
                    et_input.setFocusable(false);

                    break;
                default:

                    break;

            }
        }
    }

    private void showDatePicker(String old) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int maxYear = cal.get(Calendar.YEAR);
        // 最早可选日期为20年前
        cal.set(Calendar.YEAR, maxYear - 20);
        Date minDate = cal.getTime();
        Long currentTime;
        // An empty field starts the picker at the current time; otherwise the text is read in the
        // same yyyy-MM-dd form that the callback writes, so an earlier choice round-trips.
        if (StringUtil.isEmpty(old)) {
            currentTime = System.currentTimeMillis();
        } else {
            currentTime = StringUtil.date2time(old, "yyyy-MM-dd");
        }
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCurrentMillseconds(currentTime)
                .setThemeColor(mContext.getResources().getColor(R.color.main_blue))
                .setMinMillseconds(minDate.getTime())
                .setWheelItemTextSelectorColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String dateText = StringUtil.formatDate2String(millseconds, "yyyy-MM-dd");
                        et_input.setText(dateText);
                    }
                })
                .build();
        // The context must be a FragmentActivity, because the cast is how the fragment manager is
        // reached; any other context throws ClassCastException here.
        mDialogYearMonthDay.show(((FragmentActivity) mContext).getSupportFragmentManager(), "year_month_day");
    }

    /**
     * 设置过滤器
     */
    public void setInputFilter(InputFilter... filters) {
        // Replaces the field's existing filters instead of adding to them.
        et_input.setFilters(filters);
    }

    public void setKeyListener(String specialItem) {
        // After this call, only characters found in the given string are accepted as typed input.
        et_input.setKeyListener(DigitsKeyListener.getInstance(specialItem));
    }

    public void setIconClickListener(final OnClickListener listener) {
        // The null check skips wiring when the layout has no icon_label view.
        if (icon_label != null) {
            icon_label.setOnClickListener(listener);
        }
    }

    public void setIconVisible(int visible) {
        icon_label.setVisibility(visible);

    }

    public void setDrawableInvisible() {
        icon_left.setVisibility(GONE);
    }

    /**
     * Whitespace-only text counts as empty, including the single space that setEditable inserts.
     */
    public boolean isEmpty() {
        return et_input.getText().toString().trim().length() == 0;
    }

    public void setImeOption(int imeOptions) {
        et_input.setImeOptions(imeOptions);
    }

    public void append(CharSequence text) {
        et_input.append(text);
    }

    public void setEditable(boolean enable) {
        et_input.setEnabled(enable);
        // A blank field gets a single space when disabled and is cleared when enabled; that space
        // still reads as empty through getText and isEmpty because both trim.
        if (StringUtil.isEmpty(et_input.getText().toString().trim())) {
            et_input.setText(enable ? "" : " ");
        }
        et_input.setTextColor(ContextCompat.getColor(mContext, enable ? R.color.black_text : R.color.gray_text));
        // The right icon follows the field's enabled state, so a disabled field's date picker
        // can't be opened through it.
        iv_right.setEnabled(enable);
    }

    /**
     * Trims the text, so callers never see leading or trailing spaces.
     */
    public String getText() {
        return et_input.getText().toString().trim();
    }

    public void setText(CharSequence text) {
        et_input.setText(text);
    }

    public EditText getEditText() {
        return et_input;
    }

    public void setInputType(int inputType) {
        et_input.setInputType(inputType);
    }

    /**
     * Attaches the listener to the field itself, not to the right icon.
     */
    public void addClickListener(OnClickListener listener) {
        et_input.setOnClickListener(listener);
    }
}
