/*
 * Thins a route with the Douglas–Peucker method. It finds the point farthest from the line between
 * the first and last points. If that distance exceeds epsilon, it splits there and simplifies each
 * half recursively; otherwise it keeps only the two endpoints. Distances are plain Euclidean in
 * raw longitude and latitude, so epsilon uses the same units. The perpendicular distance comes
 * from the triangle's side lengths through Heron's formula.
 */
package app.route;

import com.zenvotec.enterprisevehicle.responsebean.Point;

import java.util.ArrayList;
import java.util.List;

public class RouteSimplifier {

    public static List<Point> simplify(List<Point> points, double epsilon) {
        int pointNum = points.size();
        double distMax = 0;
        int currentPointIndex = 0;
        // Only interior points are checked. With fewer than three points the loop does nothing,
        // distMax stays 0 and the endpoints are returned, so a single point comes back twice.
        for (int i = 1; i < pointNum - 1; i++) {
            double dist = perpendicularDistance(points.get(i), points.get(0), points.get(pointNum - 1));
            // 得到举例最大的点的位置
            if (dist > distMax) {
                distMax = dist;
                currentPointIndex = i;
            }
        }

        List<Point> simplifyPointSet = new ArrayList<Point>();

        // 最后要返回的 Point 集合

        if (points.size() == 0) {
            return simplifyPointSet;
        }
        // Splitting at the farthest point guarantees that each half is shorter than the input,
        // which ends the recursion.
        if (distMax > epsilon) {

            // // 对起始点和最大点组成的 segment 进行抽稀
            List<Point> subPoints1 = new ArrayList<Point>();
            // // 对最大点和尾节点组成的 segment 进行抽稀
            List<Point> subPoints2 = new ArrayList<Point>();

            // The split point goes into both halves, so each sub-route keeps it as an endpoint.
            for (int i = 0; i < pointNum; i++) {
                if (i <= currentPointIndex) {
                    subPoints1.add(points.get(i));
                    if (i == currentPointIndex) {
                        subPoints2.add(points.get(i));
                    }
                } else {
                    subPoints2.add(points.get(i));
                }
            }

            //对subPoints1递归
            List<Point> recResults1 = simplify(subPoints1, epsilon);
            //对subPoints2递归
            List<Point> recResults2 = simplify(subPoints2, epsilon);

            // 去掉子集合中的首节点
            recResults2.remove(0);
            // 将两个集合连接起来
            recResults1.addAll(recResults2);
            // The second half's first point duplicated the split point that ends the first half,
            // so after its removal the joined list holds that point once.
            simplifyPointSet = recResults1;
        } else {
            // 如果最大距离比 阈值小，就添加 segment 的起始点到简化点集中
            // 如果最大距离比 阈值小，这个 segment 已经表示了整个线段的起点，终点
            simplifyPointSet.add(points.get(0));
            simplifyPointSet.add(points.get(pointNum - 1));// 添加终点
        }
        return simplifyPointSet;
    }

	    /*
	     * 根据海伦公式求点point到point1和point2所组成直线的距离
		 * 设点到point1和point2的距离长分别为a,b。
		 * point1point2之间的距离长为c。根据平面内点到直线的距离公式(两点式展开)
		 * 知道线段外一点到由线段所在的直线的距离为 r = (2s)/c  注：s为abc组成的三角形的面积。
		 * 根据海伦公式 公式表示为：  s^2 = p(p-a)(p-b)(p-c) ( p = (a+b+c)/2 )。
	     */

    private static double perpendicularDistance(Point point, Point point1, Point point2) {
        double a = pointDistance(point, point1);
        double b = pointDistance(point, point2);
        double c = pointDistance(point1, point2);
        double s = heronArea(a, b, c);
        // Height equals twice the area over the base c. For the point (0,1) and endpoints (0,0)
        // and (2,0), a=1, b=√5, c=2, the area is 1 and the distance is 1.
        double distance = (2 * s) / c;
        return distance;
    }

    /**
     * 求两点p1,p2间的直线距离
     *
     * @param p1 Point
     * @param p2 Point
     * @return double
     */

    private static double pointDistance(Point p1, Point p2) {
        double lon1 = p1.getLon();
        double lat1 = p1.getLat();
        double lon2 = p2.getLon();
        double lat2 = p2.getLat();
        double x = lon1 - lon2;
        double y = lat1 - lat2;
        // Degrees of longitude and latitude are treated as equal-length axes.
        double distance = Math.sqrt(x * x + y * y);
        return distance;
    }

    /**
     * 根据海伦公式计算面积
     *
     * @param a double
     * @param b double
     * @param c double
     * @return double
     */
    private static double heronArea(double a, double b, double c) {
        double p = (a + b + c) / 2;
        // With sides 3, 4 and 5, p=6 and the area is sqrt(6·3·2·1)=6.
        double area = Math.sqrt(p * (p - a) * (p - b) * (p - c));
        return area;
    }


}
