/*
 * Shows a help page of seven collapsible sections, each made of a title, a pair of indicator views
 * (the ...Zhan and ...Shou views) and a content view. initView gives each section three listeners:
 * the title toggles it, the ...Zhan view opens it and the ...Shou view closes it. Opening shows
 * ...Shou and the content and hides ...Zhan, and closing does the reverse. The title listeners
 * read and flip one int flag held by the activity, while the indicator listeners never touch it.
 * initView works only through the binding that bindingView stores, so bindingView must have run
 * first.
 */
package com.dallaza.chuntian.fragment.mine.activity;

import android.view.View;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.databinding.LayoutHelpBinding;
import com.t.y.mvp.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class HelpActivity extends BaseActivity {
    private LayoutHelpBinding binding;
    /**
     * 0 makes the next title tap take the opening branch and 1 makes it take the closing branch;
     * this one value is shared by all seven title listeners, so it records the last title tap, not
     * the state of any single section.
     */
    private int flag =0;

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        // Every listener in initView is attached through this binding, so it must be set before
        // initView runs.
        binding = LayoutHelpBinding.bind(view);
        binding.helpFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page as resumed to the analytics agent; onPause below sends the matching
        // pause, so the two calls must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Only attaches listeners and sets no visibility itself, so which sections start open or
     * closed comes from the layout.
     */
    @Override
    protected void initView() {
        //1、书币站标题
        binding.titleH1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: from flag 0, tapping this title opens the coin section and sets
                // flag to 1; tapping the recharge title next finds flag 1 and takes its closing
                // branch, hiding views that may already be hidden, then resets flag to 0.
                if(flag==0){
                    binding.helpShubiShou.setVisibility(View.VISIBLE);
                    binding.helpShubiZhan.setVisibility(View.GONE);
                    binding.helpBookCoinIntroduction.setVisibility(View.VISIBLE);
                    flag=1;
                }else{
                    binding.helpShubiShou.setVisibility(View.GONE);
                    binding.helpShubiZhan.setVisibility(View.VISIBLE);
                    binding.helpBookCoinIntroduction.setVisibility(View.GONE);
                    flag=0;
                }
            }
        });

        // Same three changes as the title's opening branch, but flag is left as it was, so the
        // next title tap still follows whatever flag holds.
        binding.helpShubiZhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpShubiShou.setVisibility(View.VISIBLE);
                binding.helpShubiZhan.setVisibility(View.GONE);
                binding.helpBookCoinIntroduction.setVisibility(View.VISIBLE);
            }
        });

        // Closing counterpart of the listener above; it also leaves flag unchanged.
        binding.helpShubiShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpShubiShou.setVisibility(View.GONE);
                binding.helpShubiZhan.setVisibility(View.VISIBLE);
                binding.helpBookCoinIntroduction.setVisibility(View.GONE);
            }
        });

        //2、充值标题
        binding.titleH2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle on the shared flag, with the indicator views changed before the
                // content view; all three calls run in one click, so the order has no visible
                // effect.
                if(flag==0){
                    binding.helpChongzhiZhan.setVisibility(View.GONE);
                    binding.helpChongzhiShou.setVisibility(View.VISIBLE);
                    binding.helpRecharge.setVisibility(View.VISIBLE);
                    flag=1;
                }else{
                    binding.helpChongzhiZhan.setVisibility(View.VISIBLE);
                    binding.helpChongzhiShou.setVisibility(View.GONE);
                    binding.helpRecharge.setVisibility(View.GONE);
                    flag=0;
                }
            }
        });

        // Opens the recharge section without changing flag.
        binding.helpChongzhiZhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpChongzhiZhan.setVisibility(View.GONE);
                binding.helpChongzhiShou.setVisibility(View.VISIBLE);
                binding.helpRecharge.setVisibility(View.VISIBLE);
            }
        });

        // Closes the recharge section without changing flag.
        binding.helpChongzhiShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpChongzhiZhan.setVisibility(View.VISIBLE);
                binding.helpChongzhiShou.setVisibility(View.GONE);
                binding.helpRecharge.setVisibility(View.GONE);
            }
        });

        //3、充值方式标题
        binding.titleH3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the recharge-method section on the same shared flag, so its result
                // depends on earlier taps on any title.
                if(flag==0){
                    binding.helpChongzhiFangfaZhan.setVisibility(View.GONE);
                    binding.helpChongzhiFangfaShou.setVisibility(View.VISIBLE);
                    binding.helpRechargeMethod.setVisibility(View.VISIBLE);
                    flag=1;
                }else{
                    binding.helpChongzhiFangfaZhan.setVisibility(View.VISIBLE);
                    binding.helpChongzhiFangfaShou.setVisibility(View.GONE);
                    binding.helpRechargeMethod.setVisibility(View.GONE);
                    flag=0;
                }
            }
        });
        // Opens the recharge-method section and leaves flag alone.
        binding.helpChongzhiFangfaZhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpChongzhiFangfaZhan.setVisibility(View.GONE);
                binding.helpChongzhiFangfaShou.setVisibility(View.VISIBLE);
                binding.helpRechargeMethod.setVisibility(View.VISIBLE);
            }
        });
        // Closes the recharge-method section and leaves flag alone.
        binding.helpChongzhiFangfaShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpChongzhiFangfaZhan.setVisibility(View.VISIBLE);
                binding.helpChongzhiFangfaShou.setVisibility(View.GONE);
                binding.helpRechargeMethod.setVisibility(View.GONE);
            }
        });

        //4、到账时间标题
        binding.titleH4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content view toggled here is helpArrive; the section after this one uses
                // differently named views.
                if(flag==0){
                    binding.helpDaozhangZhan.setVisibility(View.GONE);
                    binding.helpDaozhangShou.setVisibility(View.VISIBLE);
                    binding.helpArrive.setVisibility(View.VISIBLE);
                    flag=1;
                }else{
                    binding.helpDaozhangZhan.setVisibility(View.VISIBLE);
                    binding.helpDaozhangShou.setVisibility(View.GONE);
                    binding.helpArrive.setVisibility(View.GONE);
                    flag=0;
                }
            }
        });
        // Opens this section through its indicator, with flag unchanged.
        binding.helpDaozhangZhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpDaozhangZhan.setVisibility(View.GONE);
                binding.helpDaozhangShou.setVisibility(View.VISIBLE);
                binding.helpArrive.setVisibility(View.VISIBLE);
            }
        });
        // Closes this section through its indicator, with flag unchanged.
        binding.helpDaozhangShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpDaozhangZhan.setVisibility(View.VISIBLE);
                binding.helpDaozhangShou.setVisibility(View.GONE);
                binding.helpArrive.setVisibility(View.GONE);
            }
        });

        //5、书币到账
        binding.titleH5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This section pairs the helpArriveZhan and helpArriveShou indicators with
                // helpChapterContent as its content, not with helpArrive.
                if(flag==0){
                    binding.helpArriveZhan.setVisibility(View.GONE);
                    binding.helpArriveShou.setVisibility(View.VISIBLE);
                    binding.helpChapterContent.setVisibility(View.VISIBLE);
                    flag=1;
                }else{
                    binding.helpArriveZhan.setVisibility(View.VISIBLE);
                    binding.helpArriveShou.setVisibility(View.GONE);
                    binding.helpChapterContent.setVisibility(View.GONE);
                    flag=0;
                }
            }
        });
        // Opening path for the helpArrive indicators; flag is untouched.
        binding.helpArriveZhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpArriveZhan.setVisibility(View.GONE);
                binding.helpArriveShou.setVisibility(View.VISIBLE);
                binding.helpChapterContent.setVisibility(View.VISIBLE);
            }
        });
        // Closing path for the helpArrive indicators; flag is untouched.
        binding.helpArriveShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpArriveZhan.setVisibility(View.VISIBLE);
                binding.helpArriveShou.setVisibility(View.GONE);
                binding.helpChapterContent.setVisibility(View.GONE);
            }
        });

        //6、充值遇到问题标题
        binding.titleH6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content view for this section is helpWebsite, driven by the helpChapterZhan
                // and helpChapterShou indicators.
                if(flag==0){
                    binding.helpChapterZhan.setVisibility(View.GONE);
                    binding.helpChapterShou.setVisibility(View.VISIBLE);
                    binding.helpWebsite.setVisibility(View.VISIBLE);
                    flag=1;
                }else{
                    binding.helpChapterZhan.setVisibility(View.VISIBLE);
                    binding.helpChapterShou.setVisibility(View.GONE);
                    binding.helpWebsite.setVisibility(View.GONE);
                    flag=0;
                }
            }
        });
        // Shows helpWebsite and swaps the indicators, with flag unchanged.
        binding.helpChapterZhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpChapterZhan.setVisibility(View.GONE);
                binding.helpChapterShou.setVisibility(View.VISIBLE);
                binding.helpWebsite.setVisibility(View.VISIBLE);
            }
        });
        // Hides helpWebsite and swaps the indicators back, with flag unchanged.
        binding.helpChapterShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpChapterZhan.setVisibility(View.VISIBLE);
                binding.helpChapterShou.setVisibility(View.GONE);
                binding.helpWebsite.setVisibility(View.GONE);
            }
        });
        //7、商务合作
        binding.titleH8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This seventh section is wired to titleH8 and toggles helpCooperation with the
                // same shared flag.
                if(flag==0){
                    binding.helpCooperationZhan.setVisibility(View.GONE);
                    binding.helpCooperationShou.setVisibility(View.VISIBLE);
                    binding.helpCooperation.setVisibility(View.VISIBLE);
                    flag=1;
                }else{
                    binding.helpCooperationZhan.setVisibility(View.VISIBLE);
                    binding.helpCooperationShou.setVisibility(View.GONE);
                    binding.helpCooperation.setVisibility(View.GONE);
                    flag=0;
                }
            }
        });
        // Opens the cooperation section without changing flag.
        binding.helpCooperationZhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpCooperationZhan.setVisibility(View.GONE);
                binding.helpCooperationShou.setVisibility(View.VISIBLE);
                binding.helpCooperation.setVisibility(View.VISIBLE);
            }
        });
        // Closes the cooperation section without changing flag.
        binding.helpCooperationShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.helpCooperationZhan.setVisibility(View.VISIBLE);
                binding.helpCooperationShou.setVisibility(View.GONE);
                binding.helpCooperation.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // The layout that LayoutHelpBinding binds to, so every view id used above must exist in
        // it.
        return R.layout.layout_help;
    }
}
