/*
 * Lists the IM conversations that the messaging client holds locally. refreshList copies the
 * client's list into this activity's own list, which the inner adapter reads, and switches the
 * error and empty views. It runs on every resume and on each pull to refresh. Each row shows a
 * conversation's title and, when the target is a single user, that user's name.
 */
package com.norridex.NorriDexPatient.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norridex.NorriDexPatient.databinding.ActivityConversitionBinding;
import com.norridex.NorriDexPatient.databinding.ItemConsultListLayoutBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * 我的咨询: the IM conversations of the signed-in user (opened after a 图文咨询 order is paid).
 * Without an IM login the net-error bar shows; with no conversation the empty view shows.
 */
public class ConversationActivity extends AppCompatActivity {

    private ActivityConversitionBinding binding;
    /**
     * The adapter reads only this list. It is cleared and refilled in place, so the adapter keeps
     * the same reference.
     */
    private final List<Conversation> list = new ArrayList<>();
    private ConvAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConversitionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ConvAdapter();
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        // Only pull to refresh is offered, because the whole list is read at once.
        binding.erlList.setEnableLoadMore(false);
        binding.erlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is read synchronously, so the spinner can stop right after the read.
                refreshList();
                binding.erlList.finishRefresh();
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloaded on each resume so that conversations started elsewhere appear on return.
        super.onResume();
        refreshList();
    }

    private void refreshList() {
        // A null result is treated as having no IM session: the list is emptied and the error bar
        // shows.
        List<Conversation> conversations = JMessageClient.getConversationList();
        list.clear();
        if (conversations != null) {
            list.addAll(conversations);
        }
        adapter.notifyDataSetChanged();
        // At most one of the two views shows: the error bar for a null result, the empty view for
        // a non-null empty list. For example, a session with zero conversations shows only the
        // empty view.
        binding.llNetError.setVisibility(conversations == null ? View.VISIBLE : View.GONE);
        binding.rlEmpty.setVisibility(conversations != null && list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class ConvAdapter extends RecyclerView.Adapter<ConvAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemConsultListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Conversation conversation = list.get(position);
            holder.item.tvName.setText(conversation.getTitle());
            Object target = conversation.getTargetInfo();
            // Only a user target has a user name; any other target leaves the description empty.
            holder.item.tvDesc.setText(target instanceof UserInfo ? ((UserInfo) target).getUserName() : "");
            // The list is read-only, so the item's button stays hidden.
            holder.item.btnClick.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            /**
             * Keeps the item's binding so onBindViewHolder can reach its views without lookups.
             */
            final ItemConsultListLayoutBinding item;

            Holder(ItemConsultListLayoutBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
