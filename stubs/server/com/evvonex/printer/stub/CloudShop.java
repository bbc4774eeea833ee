/*
 * Part of the cloud stand-in (Cloud): the shop's calls. Print materials with their prices, the price of a model in
 * each material (from the model's size), and each user's orders: the list filtered by the order tabs' state
 * (0 all, 1 to ship, 2 to pay, 3 to receive) and one order's detail. All from the in-memory state loaded from the
 * seed's "shop" part.
 */
package com.evvonex.printer.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.evvonex.printer.stub.Http.map;

public class CloudShop {
    public static class Material {
        public int id;
        public String name, price, is_active, active_name, active_price, start_price, feature;
    }

    public static class Product { public int type, count, model; public float price; public String name; }

    public static class Receiver { public String true_name, mob_phone, address; }

    public static class Order {
        public String user, order_id, order_pay_id, order_time, ship_no, ship_time, invoice_info, order_message;
        public int status, ship_mode, invoice_mode, invoice_tax;
        public float ship_price;
        public Receiver receiver_info;
        public List<Product> product_list = new ArrayList<>();
    }

    public List<Material> materials = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();

    Object answer(Cloud c, String op, Cloud.User u, Map<String, String> p) {
        switch (op) {
            case "yundayin/getmaterials":
                return map("code", 1, "msg", "", "data", materials);
            case "yundayin/getprice": {
                Cloud.Model m = c.model(intOf(p.get("model_id")));
                if (m == null) return map("code", 0, "msg", "no such model");
                float cm3 = m.size * m.size * m.size / 1000f;
                return map("code", 1, "msg", "", "data", materials.stream().map(x -> map("material_id", x.id, "name", x.name,
                        "price", String.format("%.2f", Math.max(Float.parseFloat(x.start_price), cm3 * Float.parseFloat(x.price)))))
                        .collect(Collectors.toList()));
            }
            case "order/getlist": {
                if (u == null) return map("code", 0, "msg", "please log in");
                int state = intOf(p.get("state"));
                List<Object> list = orders.stream().filter(o -> o.user.equals(u.id) && inState(o.status, state))
                        .map(o -> map("order_id", Long.parseLong(o.order_id), "total_price", total(o), "status", o.status,
                                "order_pay_id", Long.parseLong(o.order_pay_id), "product_list", products(o)))
                        .collect(Collectors.toList());
                return map("code", 1, "msg", "", "data", map("page", 1, "total_page", 1, "total", list.size(), "page_size", 20, "list", list));
            }
            case "order/getdetail": {
                if (u == null) return map("code", 0, "msg", "please log in");
                Order o = orders.stream().filter(x -> x.user.equals(u.id) && x.order_pay_id.equals(p.get("order_pay_id"))).findFirst().orElse(null);
                if (o == null) return map("code", 0, "msg", "no such order");
                return map("code", 1, "msg", "", "data", map("order_id", o.order_id, "total_price", total(o), "ship_price", o.ship_price,
                        "goods_price", goods(o), "invoice_mode", o.invoice_mode, "invoice_info", o.invoice_info, "invoice_tax", o.invoice_tax,
                        "order_pay_id", o.order_pay_id, "status", o.status, "ship_mode", o.ship_mode, "ship_no", o.ship_no,
                        "order_time", o.order_time, "ship_time", o.ship_time, "order_message", o.order_message,
                        "receiver_info", o.receiver_info, "product_list", products(o)));
            }
            default:
                return null;
        }
    }

    /** The tabs' states: 2 waits for payment (10), 3 is on its way (30), 1 is paid and not yet sent (20, 50-80). */
    private static boolean inState(int status, int state) {
        switch (state) {
            case 0: return true;
            case 1: return status == 20 || status >= 50;
            case 2: return status == 10;
            case 3: return status == 30;
            default: return false;
        }
    }

    private static List<Object> products(Order o) {
        return o.product_list.stream().map(x -> map("type", x.type, "count", x.count, "price", x.price, "name", x.name,
                "thumb", Cloud.BASE + "/img/model" + x.model + ".png")).collect(Collectors.toList());
    }

    private static float goods(Order o) {
        float sum = 0;
        for (Product x : o.product_list) sum += x.count * x.price;
        return sum;
    }

    private static float total(Order o) {
        return goods(o) + o.ship_price + o.invoice_tax;
    }

    private static int intOf(String s) {
        try { return Integer.parseInt(s); } catch (RuntimeException e) { return -1; }
    }
}
