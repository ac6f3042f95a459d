/*
 * Shows a search screen whose content area holds either a history list or a results list, chosen
 * by the showIndex flag (0 for history, 1 for results). Tapping a history entry, tapping the
 * search icon, or pressing the keyboard's search key sets the flag to 1 and calls switchFragment.
 * switchFragment then builds a fresh results fragment from the current input text. Blank or
 * whitespace-only input is rejected before any switch. The history fragment must exist and have
 * its callback before the first switchFragment call, since that call shows it.
 */
package com.norridex.NorriDexPatient.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.lib.commom.util.Toast;

import java.util.regex.Pattern;

/**
 * Function:搜索页
 */
public class AntiSearchActivity extends AppCompatActivity {

    private TextView tvSearchCancel;
    private EditText etInput;
    private ImageView img;
    private InputMethodManager imm;

    /**
     * Read by switchFragment: 0 shows the reused history fragment and any other value builds a new
     * results fragment; nothing in this class sets it back to 0.
     */
    private int showIndex = 0;
    private SearchHisFragment searchHisFragment;
    private SearchResultFragment searchResultFragment;
    String id;
    /**
     * Matches text made only of whitespace, including the empty string, so input such as "   " is
     * treated as no query; compiled once in onCreate and reused by both search paths.
     */
    private Pattern pattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStateBar();
        setContentView(R.layout.activity_anti_search);
        id = (String) SharedPreferenciesUtil.getData("cid", "0");
        pattern = Pattern.compile("^\\s*$");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        searchHisFragment = new SearchHisFragment();
        // The tapped term is written into the input before switchFragment runs, because
        // switchFragment reads the search key from the input field, not from the callback
        // argument.
        searchHisFragment.setSendKey(new SearchHisFragment.SendKey() {
            @Override
            public void sendKey(String key) {
                showIndex = 1;
                etInput.setText(key);
                switchFragment();
            }
        });
        // showIndex is still 0 at this point, so the first thing placed in the content area is the
        // history fragment.
        switchFragment();
    }

    public void changeStateBar() {
        // On API 21 and later the status bar becomes transparent with the layout drawn beneath it,
        // and the light-status-bar flag is OR-ed onto the current flags so the two layout flags
        // set just before are kept; on API 19 and 20 only a translucent status bar is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility()
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        }
    }

    public void hideImm() {
        // The window token comes from the focused view, so this expects something on screen to
        // hold focus, such as the input field after typing.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    public void initView() {
        tvSearchCancel = findViewById(R.id.tvSearchCancel);
        etInput = findViewById(R.id.etInput);
        img = findViewById(R.id.img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A query goes ahead only if it has at least one non-space character, and the icon
                // acts only while history is showing, so a second tap on the icon does not rerun
                // the search.
                if (etInput.getText().toString().length() > 0 && !pattern.matcher(etInput.getText().toString()).matches()) {
                    if (showIndex == 0) {
                        showIndex = 1;
                        switchFragment();
                        hideImm();
                    }
                }
            }
        });

        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Valid input returns false so the
                // editor's default handling still runs. Blank input shows a toast, clears the
                // field and returns true to consume the action. Unlike the icon, this path
                // rebuilds the results even when they are already shown, so a new query replaces
                // the old one.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etInput.getText().toString().length() > 0 && !pattern.matcher(etInput.getText().toString()).matches()) {
                        showIndex = 1;
                        switchFragment();
                        hideImm();
                        return false;
                    } else {
                        Toast.getInstance(AntiSearchActivity.this).show("请重新输入", 500);
                        etInput.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * replace removes whatever sits in flContent. The results branch creates a new fragment each
     * time and passes the input text under "searchKey", which the results fragment reads when its
     * views are bound.
     */
    public void switchFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (showIndex == 0) {
            ft.replace(R.id.flContent, searchHisFragment).commit();
        } else {
            searchResultFragment = new SearchResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("searchKey", etInput.getText().toString());
            searchResultFragment.setArguments(bundle);
            ft.replace(R.id.flContent, searchResultFragment).commit();
        }
    }
}
