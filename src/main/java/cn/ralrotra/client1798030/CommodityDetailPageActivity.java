package cn.ralrotra.client1798030;

/** Goods detail page (actionType 2, uiControl 2): the article page, loaded the same way. */
public class CommodityDetailPageActivity extends ContentShowActivity {
}
