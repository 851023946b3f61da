package net.velrotia.owner.common.activity;

/**
 * common 包下页面使用的基类，行为全部来自 net.velrotia.owner.BaseActivity
 */
public class BaseActivity extends net.velrotia.owner.BaseActivity {
}
