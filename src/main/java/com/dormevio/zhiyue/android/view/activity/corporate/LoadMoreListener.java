/*
 * Chooses what to fetch when the list asks for more rows. The choice rests on the controller's
 * selected tab and, on tab 4, its selected sub-tab.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class LoadMoreListener implements LoadMoreListView.LoadMoreCallback {
    final CorporateHomeLoadController controller;
    LoadMoreListener(CorporateHomeLoadController controller){
        this.controller=controller;
    }
    @Override
    public boolean onLoadMore() {
        // Returns false without loading while the list is flagged at its end or a refresh is
        // running, so load-more never overlaps a refresh.
        if (controller.isListAtEnd() || controller.isRefreshing())
            return false;
        else {
            // Tabs 1 and 3 and the favourite-services sub-tab request pages of 20.
            if(controller.selectedTab==0){
                controller.loadJobs();
            }else if(controller.selectedTab==1){
                controller.loadServices(false, 20);
            }else if(controller.selectedTab==2){
                controller.loadTickets(false);
            }else if(controller.selectedTab==3){
                controller.loadPosts(controller.userId, false, false, 20);
            }else if(controller.selectedTab==4 &&controller.selectedSubTab==0){
                controller.loadFavoriteArticles(false);
            }else if(controller.selectedTab==4 &&controller.selectedSubTab==1){
                controller.loadFavoriteServices(false, 20);
            }else if(controller.selectedTab==4 &&controller.selectedSubTab==2){
                controller.loadFavoriteSpItems(false);
            }
            // true is returned even when no combination matches, such as tab 4 with sub-tab 3, and
            // in that case nothing is loaded.
            return true;
        }
    }
}
