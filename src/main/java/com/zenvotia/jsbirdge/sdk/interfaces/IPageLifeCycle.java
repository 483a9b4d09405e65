package com.zenvotia.jsbirdge.sdk.interfaces;

/**
 * Groups hook methods that mirror activity and fragment lifecycle callbacks. The back-press hooks
 * return true when the page consumed the event, so the caller skips native back handling.
 * PageModule.onBackPressed follows the same contract.
 */
public interface IPageLifeCycle {

    /**
     * activity的生命周期
     */
    interface IActivityLifeCycle {
        /**
         * activity onCreate 执行
         */
        void onCreateByAct();

        /**
         * activity onResume 执行
         */
        void onResumeByAct();

        /**
         * activity onStart 执行
         */
        void onStartByAct();

        /**
         * activity onPause 执行
         */
        void onPauseByAct();

        /**
         * activity onStop 执行
         */
        void onStopByAct();

        /**
         * activity onDestroy 执行
         */
        void onDestoryByAct();

        /**
         * activity onBackPressed 执行
         * return true代表已经处理了 false没有处理需要原生处理
         */
        boolean onBackPressedByAct();


    }

    /**
     * fragment的生命周期
     */
    interface IFragmentLifeCycle {

        /**
         * fragment onCreateView 执行
         */
        void onCreateViewByFra();

        /**
         * fragment onResume 执行
         */
        void onResumeByFra();

        /**
         * fragment onStart 执行
         */
        void onStartByFra();

        /**
         * fragment onPause 执行
         */
        void onPauseByFra();

        /**
         * fragment onStop 执行
         */
        void onStopByFra();

        /**
         * fragment onDestroyView 执行
         */
        void onDestoryViewByFra();

        /**
         * fragment onBackPressed 执行
         */
        boolean onBackPressedByFra();

        /**
         * fragment是否hidden的执行
         *
         * @param hidden true为隐藏
         */
        void onHiddenChanged(boolean hidden);

    }

}
