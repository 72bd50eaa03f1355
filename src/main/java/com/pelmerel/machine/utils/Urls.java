package com.pelmerel.machine.utils;

/**
 * desc: 接口地址
 */
public class Urls {

    //基础URL：系统属性 machine.server，默认本机的后端替身；其他主机只走 https（res/xml/network_security_config.xml）
    private static final String URL_BASE = System.getProperty("machine.server", "http://127.0.0.1:8899");

    // -------------------------------------------------------------- 版本号
    public static final String URL_VERSION = URL_BASE + "/common/getAPPVersion";
    //----------------------------->登录页面
    //登录
    public static final String URL_LOGIN = URL_BASE + "/account/login";
    //发送验证码
    public static final String URL_SEND_VERIFY_CODE = URL_BASE + "/account/sendVerifyCode";

    //添加公司
    public static final String URL_ADD_COMPANY = URL_BASE + "/index/addCompany";
    //获取公司列表
    public static final String URL_GET_COMPANIES = URL_BASE + "/index/getCompanies";

    //获取角色
    public static final String URL_GET_ROLE = URL_BASE + "/permission/getRole";
    //token登录
    public static final String URL_SPLASH = URL_BASE + "/account/tokenLogin";
    //修改角色信息
    public static final String URL_UPDATE_ROLE = URL_BASE + "/permission/updateRole";
    //修改个人资料
    public static final String URL_UPDATE_USER = URL_BASE + "/index/updateUser";
    //----------------------------->关于我们
    //企业介绍
    public static final String URL_INTRODUCTION = "https://www.company.example/sj";
    //商品展示
    public static final String URL_PRODUCT = "https://www.company.example/#/product";

    //获取萤石token
    public static final String URL_YS7_GET_TOKEN = "https://open.ys7.com/api/lapp/token/get";
    //----------------------------->首页目录
    //获取首页信息
    public static final String URL_GET_MAIN_INFO = URL_BASE + "/index/getMainInformation";
    //机械设备首页
    public static final String URL_GET_TOTAL = URL_BASE + "/equipment/getEquipmentTotal";
    //租赁
    public static final String URL_GET_LEASE = URL_BASE + "/release/getLease";
    //销售
    public static final String URL_GET_SELL = URL_BASE + "/release/getSell";
    //运输
    public static final String URL_GET_TRANSPORT = URL_BASE + "/release/getFreight";
    //人工
    public static final String URL_GET_JOB = URL_BASE + "/release/getPosition";
    //关于我们
    public static final String URL_ABOUT = "https://www.company.example";
    //新闻资讯
    public static final String URL_NEWS = "https://m.d1cm.com/news/";
    //----------------------------->参数设置
    //获取项目
    public static final String URL_SET_GET_PROJECT = URL_BASE + "/param/set/getProject";
    //保存地址
    public static final String URL_SET_SAVE_ADDRESS = URL_BASE + "/param/set/saveAddress";
    //获取地址
    public static final String URL_SET_GET_ADDRESS = URL_BASE + "/param/set/getAddress";
    //获取当前公司有哪些人
    public static final String URL_SET_GET_PERSON = URL_BASE + "/param/set/getUserList";
    //添加公司人员
    public static final String URL_SET_ADD_PERSON = URL_BASE + "/param/set/addCompanyUser";
    //关注项目
    public static final String URL_SET_CARET_PROJECT = URL_BASE + "/param/set/caretProject";
    //新增公司
    public static final String URL_SET_ADD_CORPORATION = URL_BASE + "/param/set/addCorporation";
    //公司列表
    public static final String URL_SET_GET_CORPORATION = URL_BASE + "/param/set/getCorporation";
    //删除人
    public static final String URL_SET_DELETE_PERSON = URL_BASE + "/param/set/deleteCompanyUser";
    //删除地址
    public static final String URL_SET_DELETE_ADDRESS = URL_BASE + "/param/set/deleteAddress";
    //删除项目
    public static final String URL_SET_DELETE_PROJECT = URL_BASE + "/param/set/deleteProject";
    //删除公司
    public static final String URL_SET_DELETE_CORPORATION = URL_BASE + "/param/set/deleteCorporation";
    //获取设备类型
    public static final String URL_SET_GET_SORT = URL_BASE + "/param/set/getEquipmentType";
    //保存设备类型
    public static final String URL_SET_SAVE_SORT = URL_BASE + "/param/set/saveEquipmentType";
    //删除设备类型
    public static final String URL_SET_DELETE_SORT = URL_BASE + "/param/set/deleteEquipmentType";

    //----------------------------------------------------------------- 公用接口
    //上传图片
    public static final String URL_UPLOAD_PHOTO = URL_BASE + "/common/uploadPhoto";
    //获取字典
    public static final String URL_GET_DIC = URL_BASE + "/common/getDictionary";
    //----------------------------------------------------------------- 机械设备接口
    //获取设备列表
    public static final String URL_GET_MACHINES = URL_BASE + "/equipment/getEquipmentList";
    //添加出场
    public static final String URL_MACHINES_OUT = URL_BASE + "/equipment/createEquipmentOut";
    //添加调拨
    public static final String URL_ALLOT = URL_BASE + "/equipment/createEquipmentAllocation";
    //修改调拨
    public static final String URL_UPDATE_ALLOT = URL_BASE + "/equipment/updateEquipmentAllocation";
    //添加出租
    public static final String URL_MACHINES_RENT_OUT = URL_BASE + "/equipment/createLease";
    //修改出租
    public static final String URL_UPDATE_RENT_OUT = URL_BASE + "/equipment/updateLease";
    //添加外租进场
    public static final String URL_RENT_IN = URL_BASE + "/equipment/createEquipmentRental";
    //添加设备保有
    public static final String URL_SAVE_IN = URL_BASE + "/equipment/saveEquipment";
    //添加设备报废
    public static final String URL_SCRAP = URL_BASE + "/equipment/createEquipmentScrap";
    //根据id获取设备详情
    public static final String URL_MACHINE_DETAIL = URL_BASE + "/equipment/getEquipmentOne";
    //删除设备保有
    public static final String URL_DELETE_MACHINE = URL_BASE + "/equipment/deleteEquipment";

    //外租退场
    public static final String URL_OUT_BREAK = URL_BASE + "/equipment/rent/rentRefund";
    //出租退场
    public static final String URL_IN_BREAK = URL_BASE + "/equipment/lease/rentRefund";

    //保存维保
    public static final String URL_SAVE_MAINTAIN = URL_BASE + "/equipment/saveMaintain";
    //保存维修
    public static final String URL_START_REPAIR = URL_BASE + "/equipment/saveRepair";
    //添加工作报备
    public static final String URL_REPORT_WORKTIME = URL_BASE + "/equipment/reportWork";
    //添加加油报备
    public static final String URL_REPORT_GAS = URL_BASE + "/equipment/reportOil";

    //获取使用情况
    public static final String URL_USE_INFO = URL_BASE + "/equipment/equipment/useInformation";
    //----------------------------------------------------------------- 机械发布信息
    //发布出租
    public static final String URL_RELEASE_RENT = URL_BASE + "/release/lease";
    //发布销售
    public static final String URL_RELEASE_SELL = URL_BASE + "/release/sell";
    //发布运输
    public static final String URL_RELEASE_TRANSPORT = URL_BASE + "/release/freight";
    //发布求职
    public static final String URL_RELEASE_JOB = URL_BASE + "/release/position";
    //获取当前用户发布的出租，销售，求职，运输
    public static final String URL_GET_MY_RELEASE = URL_BASE + "/release/getUserRelease";
    //删除租赁或销售信息
    public static final String URL_DELETE_SELL_RENT = URL_BASE + "/release/deleteSellAndLease";
    //删除运输信息
    public static final String URL_DELETE_TRANS = URL_BASE + "/release/deleteFreight";
    //删除人工信息
    public static final String URL_DELETE_JOB = URL_BASE + "/release/deletePosition";
    //获取发布记录
    public static final String URL_GET_RELEASE_RECORDS = URL_BASE + "/release/getRecords";
    //获取发布数目
    public static final String URL_GET_RELEASE_NUM = URL_BASE + "/release/getReleaseNum";
    //----------------------------------------------------------------- 审批接口
    //待审批
    public static final String URL_APPROVAL_ING = URL_BASE + "/approval/pending";
    //执行审批
    public static final String URL_APPROVAL = URL_BASE + "/approval/execute";
    //已审批
    public static final String URL_APPROVAL_DONE = URL_BASE + "/approval/already";

}
