/*
 * Wraps the content of one home-page section. Each list setter stores its list and records the
 * matching HomeAdapter.HOME_ITEM_TYPE, so a reader can check the type before picking a list.
 * Setters return this for chaining. homeItemType has no setter of its own and stays null until a
 * list setter runs.
 */
package cn.zalrolix.toc.module.home.bean;

import cn.zalrolix.toc.module.home.adapter.HomeAdapter;

import java.util.List;

/**
 * 首页各内容
 */
public class HomeBean {

    /**
     * If more than one list setter is called, the last one decides this value, while the lists set
     * earlier stay stored.
     */
    private HomeAdapter.HOME_ITEM_TYPE homeItemType;
    private List<HomeSlide> homeSlides;
    private List<HomeModule> homeModules;
    private List<HomeAction> homeActions;
    private List<HomeRoom> homeRooms;

    public HomeAdapter.HOME_ITEM_TYPE getHomeItemType() {
        return homeItemType;
    }

    public List<HomeSlide> getHomeSlides() {
        return homeSlides;
    }

    public HomeBean setHomeSlides(List<HomeSlide> homeSlides) {
        this.homeSlides = homeSlides;
        this.homeItemType = HomeAdapter.HOME_ITEM_TYPE.SLIDE;
        return this;
    }

    public List<HomeModule> getHomeModules() {
        return homeModules;
    }

    public HomeBean setHomeModules(List<HomeModule> homeModules) {
        this.homeModules = homeModules;
        this.homeItemType = HomeAdapter.HOME_ITEM_TYPE.MODULE;
        return this;
    }

    public List<HomeAction> getHomeActions() {
        return homeActions;
    }

    public HomeBean setHomeActions(List<HomeAction> homeActions) {
        this.homeActions = homeActions;
        this.homeItemType = HomeAdapter.HOME_ITEM_TYPE.ACTION;
        return this;
    }

    public List<HomeRoom> getHomeRooms() {
        return homeRooms;
    }

    public HomeBean setHomeRooms(List<HomeRoom> homeRooms) {
        this.homeRooms = homeRooms;
        this.homeItemType = HomeAdapter.HOME_ITEM_TYPE.ROOM;
        return this;
    }
}
