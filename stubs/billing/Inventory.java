// Stand-in for the billing helper's inventory: the stand-in store holds no purchases.
package billing;

public class Inventory {
}
