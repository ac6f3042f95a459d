/*
 * Fills the tab on every resume and whenever its page is shown again while resumed: showUser reads
 * the stored sign-in JSON and the default patient id, and getAccount fetches the balance. The
 * option list is built once per view from a fixed list of Option rows, each of which starts its
 * target activity when tapped. The binding is cleared in onDestroyView, and the balance callback
 * checks it, so a reply that arrives after the view is gone changes nothing.
 */
package com.norridex.NorriDexPatient.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.PatientUpdateActivity;
import com.norridex.NorriDexPatient.activity.ResetActivity;
import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.AccountModel;
import com.norridex.NorriDexPatient.model.LoginNativeResult;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.binding.FragmentMineBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Mine tab: the signed-in user from the stored sign-in, the account balance, the family members
 * and the options of the account.
 */
public class MineFragment extends Fragment {

    /**
     * Null between onDestroyView and the next onCreateView; the balance callback relies on that.
     */
    private FragmentMineBinding binding;
    /**
     * Found by id in onCreateView and written by showUser.
     */
    private TextView tvUserName;

    /** One row of the option list: its text and the screen it opens. */
    private static class Option {
        final String name;
        final Class<?> target;

        Option(String name, Class<?> target) {
            this.name = name;
            this.target = target;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        binding = FragmentMineBinding.bind(view);
        // The binding names no view for the user's name.
        tvUserName = view.findViewById(R.id.tvUserName);

        // The order in which the rows are added is the order in which they are shown.
        List<Option> options = new ArrayList<>();
        // ResetActivity without the "source" extra shows the stored phone read-only (its branch
        // for a signed-in user); only the login screen opens it otherwise, with source=login.
        options.add(new Option("修改登录密码", ResetActivity.class));
        // PatientUpdateActivity (web-bundle update check) is declared but started by nothing else.
        options.add(new Option("检查更新", PatientUpdateActivity.class));
        // The list sits inside the page's scrolling layout, so its own nested scrolling is turned
        // off.
        binding.rvOption.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvOption.setNestedScrollingEnabled(false);
        binding.rvOption.setAdapter(new OptionAdapter(options));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // showUser reads storage synchronously, while the balance shows up later, when its request
        // returns.
        showUser();
        getAccount();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager resumes this page next to its neighbours; showing it again refreshes it.
        if (isVisibleToUser && isResumed()) {
            showUser();
            getAccount();
        }
    }

    /**
     * Name and family from the sign-in reply stored at login: the default patient's name, else
     * the phone number.
     */
    private void showUser() {
        // With nothing stored the method returns early, and the name and family texts keep
        // whatever they showed before.
        String info = (String) SharedPreferenciesUtil.getData("userPtientInfo", "");
        if (TextUtils.isEmpty(info)) {
            return;
        }
        LoginNativeResult loginNativeResult = new Gson().fromJson(info, LoginNativeResult.class);
        if (loginNativeResult == null || loginNativeResult.getRetValue() == null) {
            return;
        }
        LoginNativeResult.RetValueBean user = loginNativeResult.getRetValue();
        String defaultPatientId = (String) SharedPreferenciesUtil.getData("DefaultPatientId", "0");
        // The phone number is the fallback name when no family member matches the default patient
        // or the matching one has no user name.
        String name = user.getMobile();
        int family = 0;
        if (user.getFamilyInfo() != null) {
            family = user.getFamilyInfo().size();
            for (LoginNativeResult.RetValueBean.FamilyInfoBean member : user.getFamilyInfo()) {
                // The id is turned into a string to compare it with the stored id; with "12"
                // stored, a member whose id is 12 matches. When several members match, the last
                // one wins.
                if (defaultPatientId.equals(member.getId() + "") && !TextUtils.isEmpty(member.getUserName())) {
                    name = member.getUserName();
                }
            }
        }
        tvUserName.setText(name);
        // The family count is the number of entries in the family list, or 0 when that list is
        // null.
        binding.tvFamily.setText(String.valueOf(family));
    }

    /**
     * The balance comes in fen and is shown in yuan.
     */
    private void getAccount() {
        HttpRequest.getInstance().getAccount()
                .compose(HttpFactory.<AccountModel>schedulers())
                .subscribe(new HttpDisposable<AccountModel>() {
                    @Override
                    public void success(AccountModel accountModel) {
                        if (binding != null && accountModel.getRetValue() != null) {
                            // Money is divided by 100.0 so no integer division happens: 12345 fen
                            // shows as "123.45", and 5 shows as "0.05"; Locale.CHINA fixes the
                            // decimal point.
                            binding.tvAccount.setText(String.format(Locale.CHINA, "%.2f", accountModel.getRetValue().getMoney() / 100.0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only passes the error to HttpDisposable's own handling; the balance text
                        // stays as it was.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing it lets the balance callback tell that the view is gone.
        binding = null;
    }

    /**
     * An inner class so that a row's click can call the fragment's startActivity.
     */
    private class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.ViewHolder> {
        private final List<Option> list;

        OptionAdapter(List<Option> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_option, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The listener is set again on every bind, because holders are reused for other rows
            // and must not keep an old target.
            final Option option = list.get(position);
            holder.tvOptionName.setText(option.name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same fast-click guard as the other screens: the activity starts only
                    // when isFastClick returns true.
                    if (!MulityClickUtils.isFastClick()) {
                        return;
                    }
                    startActivity(new Intent(getActivity(), option.target));
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvOptionName;

            ViewHolder(View itemView) {
                super(itemView);
                tvOptionName = itemView.findViewById(R.id.tvOptionName);
            }
        }
    }
}
