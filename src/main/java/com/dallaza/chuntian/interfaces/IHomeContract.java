/*
 * Ties the home page's view, presenter and model together. The presenter receives a home page id.
 * The model runs the HomePagerInfo request under a LifecycleProvider and answers through an
 * IBaseCallBack. The view gets loading, input-error and result callbacks.
 */
package com.dallaza.chuntian.interfaces;

import com.dallaza.chuntian.bean.HomePagerInfo;
import com.t.y.mvp.base.IBaseCallBack;
import com.t.y.mvp.base.p.IBasePresenter;
import com.t.y.mvp.base.v.IBaseView;
import com.t.y.mvp.data.request.MvpRequest;
import com.t.y.mvp.data.response.MvpResponse;
import com.trello.rxlifecycle4.LifecycleProvider;

public interface IHomeContract {

    interface IHomePresenter extends IBasePresenter<IHomeView> {

        void homeqingqiu(int homepagerId);
    }

    interface IHomeView extends IBaseView<IHomePresenter> {



        void onShowLoading();

        void onCloseLoading();

        void onInputError(String error);

        void onUserResult(MvpResponse<HomePagerInfo> response);


    }

    interface IHomeModel {

        void homeqingqiu(LifecycleProvider provider, MvpRequest<HomePagerInfo> request, IBaseCallBack<HomePagerInfo> baseCallBack);

    }
}
