/*
 * Stand-in for the billing SDK's payment listener (see BP): the callbacks a payment answers with.
 */
package c.b;

public interface PListener {

    void orderId(String orderId);

    void succeed();

    void fail(int code, String reason);

    void unknow();
}
