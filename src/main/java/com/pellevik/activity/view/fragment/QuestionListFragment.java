/*
 * Shows a paged question list for one source type, loaded through QuestionListPresenter, which
 * reports back through showQuestions and showMessage as its view. presenter.page holds the next
 * page to fetch. Pull-to-refresh and an OK return from AnswerActivity reset it to 1 and clear the
 * no-more flag, load-more fetches the current page, and showQuestions advances it only after a
 * non-empty page. Page 1 replaces the adapter's list and later pages are appended. The callback
 * passed with every load runs stopRefresh to end the pull-to-refresh spinner.
 */
package com.pellevik.activity.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.QuestionListFragmentBinding;
import com.pellevik.activity.model.entity.Question;
import com.pellevik.activity.network.CompleteCallback;
import com.pellevik.activity.presenter.QuestionListPresenter;
import com.pellevik.activity.view.activity.psychology.AnswerActivity;
import com.pellevik.activity.view.adapter.QuestionAdapter;
import com.pellevik.activity.view.widget.MyItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询列表
 */
public class QuestionListFragment extends Fragment implements QuestionListPresenter.QuestionListView {

    /**
     * 参数
     */
    private int position;

    /**
     * 绑定
     */
    private QuestionListFragmentBinding binding;

    /**
     * 请求回调
     */
    private CompleteCallback apiClient;

    /**
     * 咨询列表适配器
     */
    private QuestionAdapter adapter;

    /**
     * 咨询列表 Presenter
     */
    private QuestionListPresenter presenter;

    public QuestionListFragment() {

    }

    /**
     * 新咨询列表实例
     */
    public static QuestionListFragment newInstance(int srcType) {

        QuestionListFragment fragment = new QuestionListFragment();
        Bundle args = new Bundle();

        // The source type is stored under param1, and onCreate reads it back into position.
        args.putInt("param1", srcType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // 传入的参数
            position = getArguments().getInt("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_question_list, null, false);
        binding.setFragment(this);

        initViews();

        return binding.getRoot();
    }

    @Override
    public void showMessage(String message) {

        // Every message ends both loading indicators. Only the exact text 没有更多了 also marks the
        // list as having no more pages.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

        binding.recyclerView.loadMoreComplete();
        stopRefresh();

        if (message.equals("没有更多了")) {

            binding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void showQuestions(List<Question> value) {

        // 第几页的数据
        int index = presenter.page.get();
        // Example: on page 2 with three new items, the current questions are copied, the three are
        // appended, and page becomes 3. An empty but non-null page-1 result clears the list. An
        // empty later page or a null result leaves both the list and the page unchanged.
        if (value != null && value.size() > 0) {

            List<Question> questions;
            if (index == 1) {

                questions = new ArrayList<>();
            } else {

                questions = new ArrayList<>(adapter.getQuestions());
            }

            questions.addAll(value);
            adapter.setQuestions(questions);
            adapter.notifyDataSetChanged();
            presenter.page.set(index + 1);
        } else if (value != null && index == 1) {

            adapter.setQuestions(new ArrayList<>());
            adapter.notifyDataSetChanged();
        }

        // Load-more is ended whatever the result, so the next scroll to the end can trigger
        // another load.
        binding.recyclerView.loadMoreComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 153 is the request code openAnswer uses. Only a RESULT_OK return reloads, starting again
        // from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 153) {

            presenter.page.set(1);
            binding.recyclerView.setNoMore(false);
            presenter.loadQuestions(position, apiClient);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        presenter = new QuestionListPresenter(getContext(), this);
        // The method reference makes the callback passed to each load run stopRefresh.
        apiClient = this::stopRefresh;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setEmptyView(binding.emptyView);
        adapter = new QuestionAdapter(getActivity());
        adapter.setOnQuestionClickListener(this::openAnswer);
        binding.recyclerView.setEnableLoad(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new MyItemAnimator());
        // Scrolling to the end calls onLoadMore, which fetches presenter.page without resetting
        // it.
        binding.recyclerView.setLoadingListener(this::onLoadMore);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // The first page is requested as soon as the views exist. position is the source type from
        // the arguments, or 0 when there were none.
        presenter.loadQuestions(position, apiClient);
    }

    /**
     * 回答
     */
    void openAnswer(Question question) {

        Intent intent = new Intent(getActivity(), AnswerActivity.class);
        intent.putExtra("question", question);
        startActivityForResult(intent, 153);
    }

    /**
     * 停止刷新
     */
    final void stopRefresh() {

        // Ends the spinner only when one is showing, so the callback has no effect after a
        // load-more.
        if (binding.refreshLayout != null && binding.refreshLayout.isRefreshing()) {

            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 刷新
     */
    final void onRefresh() {

        // Resetting to page 1 makes showQuestions replace the list instead of appending to it.
        presenter.page.set(1);
        binding.recyclerView.setNoMore(false);
        presenter.loadQuestions(position, apiClient);
    }

    /**
     * 加载更多
     */
    final void onLoadMore() {

        presenter.loadQuestions(position, apiClient);
    }
}
