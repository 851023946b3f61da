package net.velrotia.owner.model.vo;

import java.util.List;
import java.util.Map;

/**
 * 商家经营范围的返回：data 为 类别名称 -> 该类别下的项目
 */
public class BusinessScopeVO extends AbsVO<Map<String, List<String>>> {
}
