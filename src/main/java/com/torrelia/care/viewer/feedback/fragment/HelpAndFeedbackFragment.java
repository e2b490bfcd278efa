/*
 * Builds the help-and-feedback screen: it inflates a data-bound layout, gives the binding this
 * fragment, and shows or hides the two entries according to the feedback flags of the
 * page-function model. A tap on the question entry opens the feedback flow through
 * FeedbackManager. A tap on the send-log entry pushes a SendLogFragment onto the back stack inside
 * the fragment_view container. A separate public method opens an email chooser addressed to the
 * service mailbox.
 */
package com.torrelia.care.viewer.feedback.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.HelpAndFeedbackFragmentBinding;
import com.torrelia.care.viewer.feedback.FeedbackManager;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.base.BaseFragment;
import com.torrelia.framwork.bean.TitleStatus;

import v2.PageFunctionProvider;

public class HelpAndFeedbackFragment extends BaseFragment implements View.OnClickListener {
    private HelpAndFeedbackFragmentBinding mBinding;

    @Override
    protected View getContentView(ViewGroup container) {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.help_and_feedback_fragment, container, false);
        mBinding.setFragment(this);
        PageFunctionModel pageFunctionModel;
        pageFunctionModel = PageFunctionProvider.getPageFunctionModel(getContext());
        // Each entry is set to GONE rather than INVISIBLE when its flag is false, so a disabled
        // entry takes no space in the list.
        mBinding.itemOne.setVisibility(pageFunctionModel.getHome().getFeedback().isFaq() ? View.VISIBLE : View.GONE);
        mBinding.itemTwo.setVisibility(pageFunctionModel.getHome().getFeedback().isSendLog() ? View.VISIBLE : View.GONE);
        return mBinding.getRoot();
    }

    @Override
    public TitleStatus getTitleStatus() {
        // A new title config is built on every call, with the back arrow shown and no right-side
        // action.
        TitleStatus titleStatus = new TitleStatus();
        titleStatus.setTitle(getString(R.string.device_help_feedback));
        titleStatus.setBackVisible(true);
        titleStatus.setNextStepVisible(false);
        return titleStatus;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.questions_feedback) {
            FeedbackManager.getInstance().openFeedback();
        } else if (view.getId() == R.id.send_log_layout) {
            addToBackStack(R.id.fragment_view, new SendLogFragment());
        }
    }

    public void startEmail() {
        String[] tos = {getResources().getString(R.string.service_email)};
        // The intent is ACTION_SEND with a zip MIME type and the service address as the only
        // recipient in EXTRA_EMAIL. The chooser lets the user pick a mail app, and NEW_TASK starts
        // that app in its own task.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.log_collection_email_tips));
        intent.putExtra(Intent.EXTRA_EMAIL, tos);
        intent.setType("application/x-zip-compressed");
        Intent open = Intent.createChooser(intent, getResources().getString(R.string.select_email_app));
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(open);
    }
}
